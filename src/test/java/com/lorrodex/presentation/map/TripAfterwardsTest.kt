/*
 * Tests the signed-in flows that follow an order, driving MainActivity through AppDriver and
 * moving orders at the server with ActiveOrderTest's helpers. The flows are rating from a push,
 * the current trips list and a trip's details, a list row refreshed after one trip ends, and a
 * driver profile whose comments load page by page. Frames are paused before each test.
 * finishOrders runs after each one and steps every order the test placed on at the server.
 */
package com.lorrodex.presentation.map

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.signedIn
import com.lorrodex.AppDriver.start
import com.lorrodex.AppDriver.touch
import com.lorrodex.R
import com.lorrodex.map.MapDriver
import com.lorrodex.presentation.currenttripdetails.CurrentTripDetailsFragment
import com.lorrodex.presentation.driverprofile.DriverProfileFragment
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.finishOrders
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.foundDriverSheet
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.move
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.newPhone
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.order
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.serverOrder
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.text
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.v
import com.lorrodex.presentation.map.ActiveOrderTest.Companion.waitFor
import com.lorrodex.presentation.ratedriver.RateDriverFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Around the active order (J28–J31): rating from a push, the current trips and their details, the driver's profile. */
@RunWith(RobolectricTestRunner::class)
class TripAfterwardsTest {

  /**
   * With frames paused, they wait for the clock, so a self-restarting animation cannot keep the
   * looper busy.
   */
  @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

  @After fun releaseDrivers() = finishOrders()

  @Test fun rateTheDriverFromAPush() {
    val token = signedIn(newPhone())
    val id = finishedTrip(token)
    // Holds typeId 14 and the same string keys that RateModel is read from.
    val push = Bundle().apply {
      putString("typeId", "14"); putString("orderId", "$id")
      putString("startAddress", "Soborna 10"); putString("finishAddress", "Soborna 50"); putString("userName", "Driver")
    }
    val app = start()
    waitFor("the app's first screen") { app.screen != null }
    // The notification opens MainActivity with the push's data.
    app.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtras(push))
    waitFor("the rating screen") { app.screen is RateDriverFragment }
    val screen = app.screen!!.requireView()
    assertEquals("Soborna 10", screen.text(R.id.start_address))
    screen.v<RatingBar>(R.id.driver_rating).rating = 4f
    screen.v<View>(R.id.rate_button).performClick()
    // userRating looks up the driver profile by order id and treats a JSON null as no rating.
    waitFor("the rating at the server") { userRating(id, token) == 4 }
  }

  @Test fun currentTripDetails_callAndShowOnTheMap() {
    val token = signedIn(newPhone())
    // This extra order never gets a driver. Only the second order is moved on to a found driver.
    order(token)
    val id = order(token)
    move(id)
    val phone = call("GET", "/customer/v1/user/trip/new?orderId=$id", token = token)["trip"].asJsonObject["driver"].asJsonObject["phone"].asString
    val app = start() // two current orders open the trips list
    var list: RecyclerView? = null
    // find is called again on each poll, because the list view can be replaced while the screen
    // loads.
    waitFor("the current trips") { list = find(app.get().window.decorView); (list?.adapter?.itemCount ?: 0) == 2 }
    // The list is measured and laid out by hand so its rows exist as children. Then the row at
    // index 1 is clicked.
    list!!.measure(0, 0); list!!.layout(0, 0, 1000, 3000)
    list!!.getChildAt(1).performClick()
    waitFor("the trip's details") { (app.screen as? CurrentTripDetailsFragment)?.view?.text(R.id.car_number)?.isNotEmpty() == true }
    val details = app.screen!!.requireView()
    details.v<View>(R.id.call_icon).performClick()
    assertEquals("tel:$phone", shadowOf(app.get()).nextStartedActivity.dataString)
    // The server's contacts for the order must come to include 0 after the call.
    waitFor("the call reported to the server") { serverOrder(id)["contacts"].asJsonArray.any { it.asInt == 0 } }
    details.v<View>(R.id.map_button).performClick()
    // The map button leads to the map screen with the found-driver sheet showing a driver.
    foundDriverSheet(app)
  }

  @Test fun currentTrips_aRefreshedRowAndTheDetailsShowOnlyWhatTheTripHas() {
    val token = signedIn(newPhone())
    val found = order(token)
    move(found)
    order(token) // no driver yet
    val app = start()
    var list: RecyclerView? = null
    // Waits for two laid-out rows, not just two items in the adapter.
    waitFor("the current trips") { list = find(app.get().window.decorView); list?.childCount == 2 }
    // The trip with the driver ends; the list pulled down shows the other one in its row.
    while (serverOrder(found)["status"].asInt != 6) move(found)
    pullToRefresh(list!!)
    waitFor("one trip left") { list!!.childCount == 1 }
    val row = list!!.getChildAt(0)
    // The order that remains has no driver, so its name, description and number are empty and its
    // star is hidden.
    assertEquals(listOf("", "", ""), listOf(R.id.name, R.id.description, R.id.number).map { row.text(it) })
    assertFalse(row.v<View>(R.id.star).isShown)

    touch(row)
    waitFor("the trip's details") { (app.screen as? CurrentTripDetailsFragment)?.view?.text(R.id.price)?.isNotEmpty() == true }
    val details = app.screen!!.requireView()
    // None of these detail sections shows for an order placed with only the default route's
    // fields.
    assertEquals(listOf<Int>(), listOf(R.id.order_container, R.id.additional_services_container, R.id.comment_container,
      R.id.order_for_friend_container, R.id.car_driver_data_container).filter { details.v<View>(it).isShown })
  }

  @Test fun driverProfileWithPagedComments() {
    val token = signedIn(newPhone())
    // Finished trips with a comment each, until one driver has more comments than two network pages hold.
    val trips = mutableMapOf<Int, Int>()
    var driver: Int
    // Each pass finishes a new trip and comments on it, and keeps the latest trip for that trip's
    // driver. The loop ends once that driver has more than 100 comments.
    do {
      val id = finishedTrip(token)
      driver = serverOrder(id)["driverId"].asInt
      call("POST", "/customer/v1/user/taxi/rate/$id", """{"rate":5,"comment":"Comment on trip $id"}""", token)
      trips[driver] = id
    } while (comments(driver, token) <= 100)
    val app = start()
    waitFor("the map") { app.screen is MapFragment }
    (app.screen as MapFragment).viewModel.navigateTo("driver_profile_screen", intArrayOf(driver, trips[driver]!!))
    waitFor("the profile") { (app.screen as? DriverProfileFragment)?.view?.text(R.id.name)?.isNotEmpty() == true }
    val list = app.screen!!.requireView().v<RecyclerView>(R.id.comments_container)
    // Scrolling to the end loads the next pages until every comment is there.
    waitFor("every comment") {
      // Each poll lays out the list and scrolls to its last item, so the adapter loads the next
      // page. It stops once the item count equals the server's count.
      list.measure(0, 0); list.layout(0, 0, 1000, 3000)
      list.adapter!!.itemCount.also { if (it > 0) list.scrollToPosition(it - 1) } == comments(driver, token)
    }
  }

  /**
   * Places an order and steps it on until the server reports status 6. Returns the order id.
   */
  private fun finishedTrip(token: String): Int {
    val id = order(token)
    while (serverOrder(id)["status"].asInt != 6) move(id)
    return id
  }

  /**
   * limit=1000 lets a single call return every comment, for counting.
   */
  private fun comments(driver: Int, token: String) = call("GET", "/customer/v1/driver/profile/$driver/comments?limit=1000", token = token)["comments"].asJsonArray.size()

  private fun userRating(id: Int, token: String) =
    call("GET", "/customer/v1/driver/profile/$id", token = token)["profile"].asJsonObject["driver"].asJsonObject["userRating"]
      ?.takeIf { !it.isJsonNull }?.asInt

  /** A finger pulls [list] down. The spinner's animation, whose end calls the refresh listener, does not run here: the test calls it. */
  private fun pullToRefresh(list: RecyclerView) {
    // The list's parent must be the SwipeRefreshLayout, or this cast throws.
    val refresh = list.parent as SwipeRefreshLayout
    MapDriver.drag(refresh, 0f, 800f)
    // An 800 px drag must leave the layout refreshing. Only then is the private mListener field
    // read by reflection and called.
    assertTrue(refresh.isRefreshing)
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
  }

  /**
   * Searches depth first for the first RecyclerView whose adapter is CurrentTripsAdapter. Returns
   * null if there is none.
   */
  private fun find(view: View): RecyclerView? = when {
    view is RecyclerView && view.adapter is com.lorrodex.presentation.trips.CurrentTripsAdapter -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
    else -> null
  }
}
