package com.lorrodex.presentation.map

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.lorrodex.AppDriver
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.settle
import com.lorrodex.AppDriver.signedIn
import com.lorrodex.AppDriver.start
import com.lorrodex.AppDriver.touch
import com.lorrodex.R
import com.lorrodex.common.utils.animator
import com.lorrodex.presentation.cancelorder.CancelOrderFragment
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDriverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import kotlin.random.Random

/**
 * The active order (J25–J27): an order placed through the server's API for the signed-in user and
 * moved through its life by the server's control route, seen on the map screen the app opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the found driver's sheet shows whole, its Cancel too
class ActiveOrderTest {

  // The found-driver route redraws itself in a loop: frames wait for the clock instead of running
  // at once, or the looper would never be idle.
  @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

  // The route animator is shared by every map screen: one left open would replace the next test's.
  @After fun releaseDrivers() { AppDriver.closeAll(); finishOrders() }

  @Test fun driverFound_carRouteArrivalTime_callAndMessageTheDriver() {
    val token = signedIn(newPhone())
    val id = order(token, FAR_ROUTE) // minutes away from every car, so the arrival bubble has some to show
    val found = move(id)["payload"].asJsonObject["coordinates"].asJsonObject
    val driver = trip(id, token)["driver"].asJsonObject
    val app = start()
    val sheet = foundDriverSheet(app)
    assertEquals(driver["name"].asString, sheet.text(R.id.driver_name))
    assertEquals(listOf(R.id.found_driver_sheet), shownSheets(app))
    assertEquals(app.get().getString(R.string.driver_was_found), app.get().v<Toolbar>(R.id.toolbar).title)
    waitFor("the map") { (app.screen as MapFragment).mapGoogle != null }
    val map = (app.screen as MapFragment).mapGoogle!!
    waitFor("the car") { map.has(found.latLng()) }
    waitFor("the route") { map.polylines.any { it.points.isNotEmpty() } }

    assertTrue(sheet.text(R.id.tv_found_driver_info).isNotEmpty()) // the pickup time
    // The car moves, and the seconds its route to the pickup takes go to the arrival-time bubble.
    followApproach(app, id)
    val fragment = app.screen as MapFragment
    waitFor("the arrival time") { (fragment.viewModel.estimatedArrival.value?.time ?: 0) > 0 }
    AppDriver.pass(1500) // the bubble's count starts
    assertTrue("the arrival-time bubble at the pickup", fragment.estimatedArrivalMarker in map.markers)

    touch(sheet.v(R.id.driver_call))
    val dial = shadowOf(app.get()).nextStartedActivity
    assertEquals(Intent.ACTION_DIAL to "tel:${driver["phone"].asString}", dial.action to dial.dataString)
    touch(sheet.v(R.id.driver_message))
    val message = shadowOf(app.get()).nextStartedActivity
    assertEquals("sms:${driver["phone"].asString}", message.dataString)
    waitFor("the message reported to the server") { serverOrder(id)["contacts"].asJsonArray.any { it.asInt == 1 } }
  }

  @Test fun cancelWithAReason_beforeAndAfterADriverIsFound() {
    val token = signedIn(newPhone())
    val searching = order(token)
    var app = start()
    waitFor("the search sheet") { app.get().getString(R.string.searching_for_driver) == app.get().findViewById<Toolbar>(R.id.toolbar)?.title }
    assertEquals(listOf(R.id.searching_for_driver_sheet), shownSheets(app))
    touch(app.get().v<View>(R.id.searching_for_driver_sheet).v(R.id.order))
    cancelWithFirstReason(app)
    waitFor("the search cancelled") { serverOrder(searching)["status"].asInt == CANCELED && app.screen is MapFragment }
    app.pause().stop().destroy()

    val found = order(token)
    val car = move(found)["payload"].asJsonObject["coordinates"].asJsonObject.latLng()
    app = start()
    touch(foundDriverSheet(app).v(R.id.order))
    cancelWithFirstReason(app)
    waitFor("the order cancelled") { serverOrder(found)["status"].asInt == CANCELED && app.screen is MapFragment }
    // The car's icon may still be loading: once it is, the cancelled driver must not come back.
    AppDriver.pass(2000)
    assertEquals(listOf(R.id.order_sheet), shownSheets(app))
    assertNotEquals(app.get().getString(R.string.driver_was_found), app.get().v<Toolbar>(R.id.toolbar).title)
    assertFalse("the cancelled car on the map", (app.screen as MapFragment).mapGoogle!!.has(car))
  }

  @Test fun driverRefusal_reason7SearchesOn_otherReasonsCancel() {
    val token = signedIn(newPhone())
    val id = order(token)
    move(id)
    var app = start()
    foundDriverSheet(app)
    followApproach(app, id)
    move(id, "driverRefuseOrder", """{"reasonId":7}""")
    waitFor("the driver's refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
    waitFor("the search going on") { app.get().findViewById<Toolbar>(R.id.toolbar)?.title == app.get().getString(R.string.searching_for_driver) }
    app.pause().stop().destroy()

    move(id)
    app = start()
    foundDriverSheet(app)
    followApproach(app, id)
    move(id, "driverRefuseOrder", """{"reasonId":3}""")
    waitFor("the order cancelled by the driver") {
      ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text ==
        app.get().getString(R.string.canceled_by_driver)
    }
  }

  @Test fun statusUpdatesToTheEnd_finalCostAndRating() {
    val token = signedIn(newPhone())
    val id = order(token)
    move(id)
    val app = start()
    val title = { app.get().findViewById<Toolbar>(R.id.toolbar)?.title?.toString() }
    waitFor("the found driver") { title() == app.get().getString(R.string.driver_was_found) }
    followApproach(app, id)
    move(id, "carArrived")
    waitFor("the driver arrived") { title() == app.get().getString(R.string.driver_on_the_spot) }
    assertEquals(listOf(R.id.found_driver_sheet), shownSheets(app))
    move(id, "carIsWaiting")
    move(id, "driverOnTheWay")
    waitFor("on the way") { title() == app.get().getString(R.string.on_way) }
    assertEquals(listOf(R.id.found_driver_sheet), shownSheets(app))
    val cost = move(id, "pendingPayment").let { serverTrip(id, token)["payment"].asJsonObject["actualCost"].asInt }
    waitFor("the final cost") { app.screen is RateTotalCostDriverFragment }
    val rateScreen = app.screen!!.requireView()
    assertTrue(texts(rateScreen).contains(cost.toString()))

    move(id, "finishOrder")
    rateScreen.v<RatingBar>(R.id.driver_rating).rating = 5f
    rateScreen.v<View>(R.id.rateButton).performClick()
    waitFor("the rating at the server") { call("GET", "/customer/v1/driver/profile/$id", token = token)["profile"].asJsonObject["driver"].asJsonObject["userRating"]?.takeIf { !it.isJsonNull }?.asInt == 5 }
    waitFor("the map again") { app.screen is MapFragment }
  }

  private fun cancelWithFirstReason(app: ActivityController<MainActivity>) {
    waitFor("the cancel screen") { app.screen is CancelOrderFragment }
    val screen = app.screen!!.requireView()
    val reasons = screen.v<RecyclerView>(R.id.reasons)
    waitFor("the reasons") { (reasons.adapter?.itemCount ?: 0) > 0 }
    reasons.measure(0, 0); reasons.layout(0, 0, 1000, 2000)
    reasons.getChildAt(0).performClick()
    screen.v<View>(R.id.cancel_button).performClick()
  }

  private fun trip(id: Int, token: String) = serverTrip(id, token)
  private fun serverTrip(id: Int, token: String): JsonObject = call("GET", "/customer/v1/user/trip/new?orderId=$id", token = token)["trip"].asJsonObject

  companion object {
    const val CANCELED = 7
    private const val ROUTE = """{"id_car_type":1,"payment":{"method":1},"coordinates":[
      {"latitude":50.9100,"longitude":34.7995,"name":"Soborna 10","number":0},
      {"latitude":50.9036,"longitude":34.7978,"name":"Soborna 50","number":1}]}"""

    fun newPhone() = "+38050" + Random.nextInt(1_000_000, 10_000_000)
    private val orders = mutableListOf<Int>()
    private const val FAR_ROUTE = """{"id_car_type":1,"payment":{"method":1},"coordinates":[
      {"latitude":50.8780,"longitude":34.8300,"name":"Mykhaila Lushpy Avenue 60","number":0},
      {"latitude":50.8880,"longitude":34.8460,"name":"Rymskoho-Korsakova 5","number":1}]}"""
    private val SHEETS = listOf(R.id.order_sheet, R.id.searching_for_driver_sheet, R.id.found_driver_sheet, R.id.payment_driver_sheet)

    fun order(token: String, route: String = ROUTE) = call("POST", "/customer/v1/user/taxi/call/make", route, token)["orderId"].asInt.also { orders += it }
    /** The bottom sheets of the map screen that show once its transitions have ended. */
    fun shownSheets(app: ActivityController<MainActivity>): List<Int> {
      AppDriver.idle(100) // the sheets' bindings run on the next frame
      settle(app.get().window.decorView)
      return SHEETS.filter { app.get().v<View>(it).isShown }
    }
    /** Takes the orders placed by a test to their end, so their drivers are free for the next one (the server has few). */
    fun finishOrders() {
      for (id in orders) while (serverOrder(id)["status"].asInt < 6) move(id)
      orders.clear()
      // The route animation restarts itself; left running, it would hold up the next test's animations.
      animator?.run { removeAllListeners(); cancel() }
    }
    /** Moves order [id] on at the server with [event] (its next step by default); the server's answer. */
    fun move(id: Int, event: String = "next", body: String = "{}") = call("POST", "/control/orders/$id/$event", body)

    /**
     * Moves the found car of order [id] nearer and waits for its marker on the map of [app] to follow.
     * The car reports again every 2 s until the app, whose socket may still be logging in, has
     * followed it; after that no socket event is lost.
     */
    fun followApproach(app: ActivityController<MainActivity>, id: Int) {
      waitFor("the map") { (app.screen as MapFragment).mapGoogle != null }
      val map = (app.screen as MapFragment).mapGoogle!!
      var near = LatLng(0.0, 0.0)
      var sent = 0L
      waitFor("the car moving") {
        if (!map.has(near) && System.currentTimeMillis() - sent > 2000) {
          near = move(id, "approachCar")["payload"].asJsonObject.latLng()
          sent = System.currentTimeMillis()
        }
        map.has(near)
      }
    }
    fun serverOrder(id: Int): JsonObject =
      call("GET", "/control/orders")["orders"].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == id }

    /** Lets the app's background calls and the clock run until [done] holds, or fails. */
    fun waitFor(what: String, done: () -> Boolean) = AppDriver.await(what, 30_000, clockMillis = 100, pauseMillis = 50, done = done)

    fun <T : View> android.app.Activity.v(id: Int): T = findViewById<T>(id)!!
    fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    /** The found-driver sheet of the map screen, once it shows a driver. */
    fun foundDriverSheet(app: ActivityController<MainActivity>): View {
      waitFor("the found driver") { app.get().findViewById<View>(R.id.found_driver_sheet)?.text(R.id.driver_name)?.isNotEmpty() == true }
      return app.get().v(R.id.found_driver_sheet)
    }
    fun View.text(id: Int) = v<TextView>(id).text.toString()
    fun texts(view: View): List<String> = when (view) {
      is TextView -> listOf(view.text.toString())
      is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
      else -> emptyList()
    }
    fun JsonObject.latLng() = LatLng(this["latitude"].asDouble, this["longitude"].asDouble)
    fun com.google.android.gms.maps.GoogleMap.has(at: LatLng) = markers.any { it.position == at }
  }
}
