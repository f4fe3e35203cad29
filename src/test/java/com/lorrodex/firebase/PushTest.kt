/*
 * Drives the app's push handling through Robolectric. Each push becomes an intent for whichever
 * service the manifest registers for the messaging action. The test then reads what the app did
 * through three views: the NotificationManager shadow, the MediaPlayer shadows created for sounds,
 * and the screen MainActivity shows after a notification's content intent is sent. The before-hook
 * records every MediaPlayer the app creates, so a test clears that list before the push it checks.
 * The list of posted notifications only grows during a test, so each push's own notification is
 * found by comparing the list before and after. Sign-in, activity start, waiting and server calls
 * go through AppDriver.
 */
package com.lorrodex.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import com.lorrodex.AppDriver.await
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.idle
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.signedIn
import com.lorrodex.AppDriver.start
import com.lorrodex.R
import com.lorrodex.common.PushType
import com.lorrodex.presentation.blockeduser.BlockUserFragment
import com.lorrodex.presentation.discount.PromoFragment
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.ratedriver.RateDriverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/** J37: pushes as the push service hands them to the messaging service the manifest registers. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

  private val app = RuntimeEnvironment.getApplication()
  private val manager = app.getSystemService(NotificationManager::class.java)!!
  /**
   * A shadow over the same manager, used to list every notification posted so far.
   */
  private val notifications = shadowOf(manager)
  /**
   * Filled by the create listener set in the before-hook, with one entry for each MediaPlayer the
   * app creates.
   */
  private val beeps = mutableListOf<ShadowMediaPlayer>()

  @Before fun sounds() {
    // Gives every data source default media info, so the shadow players accept whatever sound
    // resource the app sets.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    ShadowMediaPlayer.setCreateListener { _, player -> beeps += player }
  }

  /** Starts the messaging service the manifest names with [action], the data as String extras. */
  @Suppress("UNCHECKED_CAST")
  private fun deliver(action: String, vararg data: Pair<String, Any>) {
    // Resolving the messaging action within the app's own package finds the service registered in
    // the manifest, so the test never names the class.
    val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
    // The resolved class name is loaded and cast to a Service class without a check. The !! fails
    // if no service is registered for the action.
    val service = Class.forName(app.packageManager.resolveService(intent, 0)!!.serviceInfo.name) as Class<Service>
    // Every value, numbers included, goes in as a String extra, so typeId 14 arrives as "14".
    data.forEach { (key, value) -> intent.putExtra(key, value.toString()) }
    // The action is set after resolution. create, then startCommand with start id 1, runs the
    // service's handling of this one intent.
    Robolectric.buildService(service, intent.setAction(action)).create().startCommand(0, 1)
    idle()
  }

  /** Taps [notification]: its intent reaches the running MainActivity (singleTop). */
  private fun ActivityController<MainActivity>.open(notification: Notification) {
    // Sending the PendingIntent records an activity start on the application shadow. newIntent
    // then hands that recorded intent to the running activity.
    notification.contentIntent.send()
    newIntent(shadowOf(app).nextStartedActivity)
    idle(500)
  }

  /**
   * Inflates the notification's RemoteViews into a throwaway FrameLayout and reads the text of the
   * view with this id. The !! fails if the layout lacks that view.
   */
  private fun text(notification: Notification, id: Int) =
    notification.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(id)!!.text.toString()

  @Test fun ratePushNotifiesBeepsOnceOpensTheRatingAndANewTokenReachesTheServer() {
    val phone = "+380500001201"
    signedIn(phone)
    val main = start()
    await("the map") { main.screen is MapFragment }
    // Drops any players created while the app started, so only the push's sound is compared.
    beeps.clear()
    // A rating push that carries the trip's two addresses, which later appear on the rating
    // screen.
    deliver("com.google.firebase.MESSAGING_EVENT", "typeId" to 14, "title" to "Оцініть поїздку",
      "body" to "Як вам поїздка?", "orderId" to 5, "startAddress" to "Соборна, 1", "finishAddress" to "Курська, 3")

    // single() also asserts that exactly one notification was posted.
    val notification = notifications.allNotifications.single()
    assertEquals(app.getString(R.string.taxi_rate), manager.getNotificationChannel(notification.channelId).name)
    assertEquals("Оцініть поїздку", text(notification, R.id.title))
    assertEquals("Як вам поїздка?", text(notification, R.id.description))
    // Exactly one player was created, and its source is the taxi_rate sound resource.
    assertEquals(listOf(R.raw.taxi_rate), beeps.map { it.sourceResId })
    assertEquals(ShadowMediaPlayer.State.STARTED, beeps.single().state)

    main.open(notification)
    assertTrue(main.screen is RateDriverFragment)
    assertEquals("Соборна, 1", main.get().findViewById<TextView>(R.id.start_address)!!.text.toString())

    // A token refresh goes through the same service with the NEW_TOKEN action. The wait below
    // polls the control endpoint until the user's deviceKey is the new token.
    deliver("com.google.firebase.messaging.NEW_TOKEN", "token" to "token-2")
    await("the new device key at the server") {
      // The plus in the phone is percent-encoded for the path. deviceKey is compared in its JSON
      // form, which includes the quotes.
      call("GET", "/control/users/${phone.replace("+", "%2B")}")["deviceKey"].toString() == "\"token-2\""
    }
  }

  @Test fun eachPushTypeNotifiesWithItsSoundAndOpensItsScreen() {
    val phone = "+380500001202"
    val token = signedIn(phone)
    val main = start()
    await("the map") { main.screen is MapFragment }
    val order = call("POST", "/customer/v1/user/taxi/call/make", """{"id_car_type":1,"coordinates":[
      {"latitude":50.9121,"longitude":34.8003,"number":0,"name":"Соборна, 1"},{"latitude":50.9150,"longitude":34.8040,"number":1,"name":"Курська, 3"}]}""", token)["orderId"].asInt
    // The server marks the new order as having found a car, so the pushes below refer to a real
    // order in that state.
    call("POST", "/control/orders/$order/foundCar", "{}")

    // Sends one push for each type and keeps the single notification it added, keyed by type, for
    // the taps further down.
    val shown = PushType.values().associateWith { type ->
      beeps.clear()
      // A snapshot taken before delivery. The push's notification is what the list holds
      // afterwards minus this snapshot.
      val before = notifications.allNotifications
      deliver("com.google.firebase.MESSAGING_EVENT", "typeId" to type.id, "title" to type.name, "orderId" to order)
      // A type with no sound must create no player, since listOfNotNull turns a null sound into an
      // empty list.
      assertEquals(type.name, listOfNotNull(type.sound), beeps.map { it.sourceResId })
      (notifications.allNotifications - before).single().also { assertEquals(type.name, text(it, R.id.title)) }
    }
    // Each type posted exactly one notification, so the total equals the number of types.
    assertEquals(PushType.values().size, notifications.allNotifications.size)
    // This push must add no notification, so the count stays at one per type.
    deliver("com.google.firebase.MESSAGING_EVENT", "typeId" to 99, "title" to "?")
    assertEquals(PushType.values().size, notifications.allNotifications.size)

    // Frames run as the clock moves on from here: the found driver's map animates without end.
    ShadowChoreographer.setPaused(true)
    main.open(shown.getValue(PushType.TAXI_WAS_FOUND))
    // Polls until the map's view model holds a FoundDriver state for this order. Any other screen
    // or state reads as null and the wait goes on.
    await("the found driver") { ((main.screen as? MapFragment)?.viewModel?.currentScreenState as? ScreenState.FoundDriver)?.tripDetails?.id == order }
    main.open(shown.getValue(PushType.NEW_DISCOUNT))
    assertTrue(main.screen is PromoFragment)
    main.open(shown.getValue(PushType.BLOCKED))
    assertTrue(main.screen is BlockUserFragment)
    // A price-change push leaves the blocked-user screen in place.
    main.open(shown.getValue(PushType.PRICE_HAS_CHANGED))
    assertTrue(main.screen is BlockUserFragment)
    // Tears the activity down, so the next content intent starts a new MainActivity instead of
    // reaching this one.
    main.pause().stop().destroy()

    // Opened with the app closed: the launch's own routing (the map, once the server answers) does
    // not replace the screen the push opens.
    shown.getValue(PushType.RATE_TRIP).contentIntent.send()
    // The recorded start intent builds a fresh MainActivity through its full lifecycle.
    val cold = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    // Fifty rounds of idle plus a real 20 ms sleep give the launch's server calls about a second
    // of wall time to answer and route before the screen is checked.
    repeat(50) { idle(); Thread.sleep(20) }
    assertTrue(cold.screen is RateDriverFragment)
  }
}
