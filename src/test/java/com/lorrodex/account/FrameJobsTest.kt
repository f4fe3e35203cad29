/*
 * Checks what a signed-in user meets after start. The first screen is picked from their trips, the
 * drawer items route to their screens, and status sync moves between the block screen and the map.
 * Connectivity changes drive the offline and online banners, and turning GPS off raises the GPS
 * dialog. Server state is prepared through call and setStatus before start. Device state is
 * changed through Robolectric shadows, and after each change the test sends the matching broadcast
 * itself.
 */
package com.lorrodex.account

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.lorrodex.AppDriver.await
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.closeAll
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.signedIn
import com.lorrodex.AppDriver.start
import com.lorrodex.AppDriver.touch
import com.lorrodex.R
import com.lorrodex.bus.ResetMapScreenEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.account.Account.newPhone
import com.lorrodex.account.Account.setStatus
import com.lorrodex.account.Account.tapHeader
import com.lorrodex.account.Account.view
import com.lorrodex.presentation.blockeduser.BlockUserFragment
import com.lorrodex.presentation.discount.PromoFragment
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment
import com.lorrodex.presentation.help.HelpFragment
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.map.dialog.GpsDialog
import com.lorrodex.presentation.payment.PaymentFragment
import com.lorrodex.presentation.profile.ProfileFragment
import com.lorrodex.presentation.settings.SettingsFragment
import com.lorrodex.presentation.trips.TripsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J01, J03, J04: where the start leads a signed-in user, the drawer, the status sync, the banners and the GPS dialog. */
@RunWith(RobolectricTestRunner::class)
class FrameJobsTest {

  @After fun close() = closeAll()

  @Test fun j01StartOpensTheMapOrTheTripsListByTheUsersTrips() {
    val token = signedIn(newPhone())
    var app = start()
    await("the map") { app.screen is MapFragment }
    // Destroying the first activity before the orders are made means the next start reads the
    // trips afresh.
    app.pause().stop().destroy()

    // Two taxi calls are made with the user's token. With them on the server, the next start
    // routes to the trips list instead of the map.
    repeat(2) {
      call("POST", "/customer/v1/user/taxi/call/make", """{"coordinates":[{"latitude":50.9,"longitude":34.8,"number":0},
        {"latitude":50.91,"longitude":34.82,"number":1}],"id_car_type":1,"payment":{"method":2}}""", token)
    }
    app = start()
    await("the trips list") { app.screen is TripsFragment }
  }

  @Test fun j03DrawerItemsAndTheHeaderOpenTheirScreens() {
    signedIn(newPhone())
    val app = start()
    await("the map") { app.screen is MapFragment }
    val menu = app.view<NavigationView>(R.id.drawer_navigation).menu
    for ((item, screen) in listOf(R.id.menu_trips to TripsFragment::class, R.id.menu_promo to PromoFragment::class,
        R.id.menu_favorites to FavoriteAddressesFragment::class, R.id.menu_payment to PaymentFragment::class,
        R.id.menu_help to HelpFragment::class, R.id.menu_order to MapFragment::class)) {
      // Each item is invoked through the menu, and the loop waits for its screen. The last pair
      // returns to the map, so the reset check below starts there.
      menu.performIdentifierAction(item, 0)
      await("$screen") { screen.isInstance(app.screen) }
    }
    // A test observer counts ResetMapScreenEvent posts, and choosing the order item while already
    // on the map must post exactly one.
    val resets = RxBus.listen(ResetMapScreenEvent::class.java).test()
    menu.performIdentifierAction(R.id.menu_order, 0)
    resets.dispose()
    assertEquals("the order item on the map resets it", 1, resets.valueCount())
    // Become driver leaves the app for the store page of the driver app.
    menu.performIdentifierAction(R.id.become_driver, 0)
    assertEquals("https://play.google.com/store/apps/details?id=com.lorrodex.driver",
      shadowOf(app.get()).nextStartedActivity.dataString)
    app.tapHeader(R.id.avatar)
    await("the profile") { app.screen is ProfileFragment }
    app.tapHeader(R.id.drawer_settings)
    await("the settings") { app.screen is SettingsFragment }
  }

  @Test fun j04StatusSyncOnStartAndTheOfflineBanner() {
    val phone = newPhone()
    signedIn(phone)
    // userStatus 3 with blockedStatus 1 routes to the block screen. AccountRulesTest shows code 3
    // maps to BLOCKED.
    setStatus(phone, """{"userStatus":3,"blockedStatus":1,"comment":"Spam"}""")
    val app = start()
    await("the block screen") { app.screen is BlockUserFragment }
    setStatus(phone, """{"userStatus":1,"blockedStatus":null}""")
    // Stops and restarts the same activity instead of starting a new one, and the status sync on
    // return brings the map back.
    app.pause().stop().start().resume()
    await("the map after the unblock") { app.screen is MapFragment }

    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val connectivity = shadowOf(manager)
    // Saved so the same network can be restored after the offline step.
    val network = manager.activeNetworkInfo
    // A null active network reads as offline once the broadcast below arrives.
    connectivity.setActiveNetworkInfo(null)
    app.get().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    await("the offline banner") { app.view<View>(R.id.offline).visibility == View.VISIBLE }
    connectivity.setActiveNetworkInfo(network)
    app.get().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    await("the online banner") { app.view<View>(R.id.online).visibility == View.VISIBLE }

    // GPS turned off while the map is open: the GPS dialog, which either button closes.
    val location = shadowOf(app.get().getSystemService(LocationManager::class.java))
    // The dialog is raised once per button, so each of the two buttons is shown to close it.
    for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
      // Each pass turns GPS off again and broadcasts the change, raising a fresh dialog.
      location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
      app.get().sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
      val dialogs = (app.screen as MapFragment).childFragmentManager
      await("the GPS dialog") { (dialogs.findFragmentByTag(GpsDialog.TAG) as GpsDialog?)?.dialog?.isShowing == true }
      // Presses this pass's button on the shown AlertDialog.
      touch((dialogs.findFragmentByTag(GpsDialog.TAG) as GpsDialog).dialog.let { it as AlertDialog }.getButton(button))
      // This wait alone passes clockMillis = 100 to await, while the other waits keep its default.
      await("the GPS dialog closed", clockMillis = 100) { dialogs.findFragmentByTag(GpsDialog.TAG) == null }
    }
  }
}
