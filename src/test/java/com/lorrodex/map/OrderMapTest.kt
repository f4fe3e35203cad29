/*
 * Runs each ordering scenario against the server from a fresh app start. MapDriver's onMap signs
 * in a new phone, sets GPS to Sumy and waits for the pickup and its price. The helpers then click,
 * type, pick list rows and read bottom sheets by tag. Each test checks what the screen shows and
 * what the server recorded, read back through trip(). Because every test uses its own phone
 * number, another test's orders never reach trip() or order()'s lookup. Card holds are approved
 * only around the order that needs them, and billing(false) runs in finally.
 */
package com.lorrodex.map

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorrodex.AppDriver
import com.lorrodex.AppDriver.idle
import com.lorrodex.R
import com.lorrodex.map.MapDriver.await
import com.lorrodex.map.MapDriver.click
import com.lorrodex.map.MapDriver.drag
import com.lorrodex.map.MapDriver.map
import com.lorrodex.map.MapDriver.on
import com.lorrodex.map.MapDriver.onMap
import com.lorrodex.map.MapDriver.order
import com.lorrodex.map.MapDriver.phone
import com.lorrodex.map.MapDriver.pick
import com.lorrodex.map.MapDriver.search
import com.lorrodex.map.MapDriver.sheet
import com.lorrodex.map.MapDriver.texts
import com.lorrodex.map.MapDriver.text
import com.lorrodex.map.MapDriver.trip
import com.lorrodex.map.MapDriver.type
import com.lorrodex.map.MapDriver.view
import com.lorrodex.presentation.addresspicker.AddressPickerActivity
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment
import com.lorrodex.presentation.pickplace.PickPlaceFragment
import com.lorrodex.presentation.paymentway.PaymentWayFragment
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.AppDriver.screen
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs J12–J24, ordering a taxi on the map: one test a job, from the app's start against the server. */
@RunWith(RobolectricTestRunner::class)
class OrderMapTest {

  @Test fun j12OwnPositionFillsThePickup() {
    val app = onMap(phone())
    // The GPS position set by onMap becomes the pickup address without any tap.
    assertEquals("Soborna Street, 27", app.text(R.id.from))
    // The camera is centred exactly on the simulated position.
    assertEquals(MapDriver.SUMY, app.map.mapGoogle!!.cameraPosition.target)
    assertEquals(View.GONE, app.view(R.id.out_of_bounds).visibility)
  }

  @Test fun j13DraggingTheMapSetsThePickup() {
    val app = onMap(phone())
    // The drag moves the map under the fixed pin, and the pickup follows once the address for the
    // new centre arrives.
    app.drag(-300f, 100f)
    await("the pickup under the pin") { app.text(R.id.from) == "Illinska Street, 23" }
    // Six long drags carry the centre out of the service area and raise the banner. The same drags
    // reversed bring it back.
    repeat(6) { app.drag(700f, 100f) }
    await("the out-of-area banner") { app.view(R.id.out_of_bounds).visibility == View.VISIBLE }
    assertEquals("The service does not work in this area", app.text(R.id.out_of_bounds_label))
    repeat(6) { app.drag(-700f, -100f) }
    await("the banner gone") { app.view(R.id.out_of_bounds).visibility != View.VISIBLE }
  }

  @Test fun j14SearchedDestinationDrawsTheRoute() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.search("Lushpy 60")
    assertEquals("Mykhaila Lushpy Avenue, 60", app.text(R.id.to))
    // The map screen comes back with a new map view, whose map is ready a little later: read it each time.
    await("the route") { app.map.mapGoogle!!.polylines.any { it.points.size > 1 } }
    // The destination marker sits at the searched address's coordinates, compared exactly.
    assertTrue(app.map.mapGoogle!!.markers.any { it.position.latitude == 50.878 && it.position.longitude == 34.83 })
  }

  @Test fun j15PointPickedOnAMap() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.on<PickPlaceFragment>()
    app.click(R.id.select_on_map)
    // The pick-on-map button starts AddressPickerActivity for a result. The recorded intent builds
    // the picker with the same extras.
    val started = shadowOf(app.get()).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(AddressPickerActivity::class.java, started.intent).setup()
    val label = picker.get().findViewById<TextView>(R.id.location)!!
    await("the address under the pin") { label.text.toString() == "Soborna Street, 27" }
    // The picker has its own touch layer, dragged the same way as the main map's.
    picker.drag(R.id.touch_helper, -300f, 100f)
    await("the address where the pin went") { label.text.toString() == "Illinska Street, 23" }
    shadowOf(picker.get()).clickMenuItem(R.id.select_location)
    // The result is handed back through the shadow by hand, because the two activities are built
    // separately.
    shadowOf(app.get()).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker.get()).resultIntent)
    await("the destination") { app.text(R.id.to) == "Illinska Street, 23" }
  }

  @Test fun j16FavouriteDestination() {
    val number = phone()
    val token = AppDriver.signedIn(number)
    // The favourite is stored on the server before the app starts, so the list shows it when first
    // opened.
    AppDriver.call("POST", "/customer/v1/addresses/favorite",
      """{"caption":"Home","street":"Kurska Street, 40","latitude":50.92,"longitude":34.808}""", token)
    val app = onMap(number)
    app.click(R.id.favorites_to)
    app.on<FavoriteAddressesFragment>()
    // Taps the first row, the only favourite this user has.
    app.pick(R.id.addresses_container)
    await("the destination") { app.text(R.id.to) == "Kurska Street, 40" }
  }

  @Test fun j17SeveralStops() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.search("Lushpy 60")
    app.click(R.id.add_another_address)
    app.search("Kurska 40")
    // With two destinations, the field shows a count instead of an address.
    await("two stops") { app.text(R.id.to) == "2 stops" }
    // Counts markers at the pickup's latitude and the two stops' latitudes. Three means all of
    // them are drawn.
    await("A, the stop and B") { app.map.mapGoogle!!.markers.count { it.position.latitude in listOf(50.9077, 50.878, 50.920235) } == 3 }
    app.click(R.id.to)
    // With several stops, tapping the destination field opens a dialog that lists them. Removing
    // the first leaves Kurska Street, 40 as the destination.
    val stops = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.favorite_addresses)!!
    await("the stops listed") { stops.childCount == 2 }
    stops.getChildAt(0).findViewById<View>(R.id.remove)!!.performClick()
    await("one stop left") { app.text(R.id.to) == "Kurska Street, 40" }
  }

  @Test fun j18PorchOfThePickup() {
    val app = onMap(phone())
    app.click(R.id.pick_porch)
    val porch = ShadowDialog.getLatestDialog()
    // The porch is written straight into the dialog's field, and the wait below shows that
    // dismissing the dialog applies it.
    porch.findViewById<TextView>(R.id.porch)!!.text = "3"
    porch.dismiss()
    await("the porch") { app.text(R.id.from) == "Soborna Street, 27, entrance 3" }
    app.order()
    // The server stores the porch as the entrance of the first coordinate, the pickup.
    assertEquals("3", trip()["coordinates"].asJsonArray[0].asJsonObject["entrance"].asString)
  }

  @Test fun j19TariffAndItsEstimatedPrice() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.search("Lushpy 60")
    await("the route's prices") { app.text(R.id.order_price) == "50 ₴ with bonuses" }
    // Tapping the container of the first, selected tariff opens its description sheet.
    app.pick(R.id.rv_tariffs, 0, R.id.cl_container) // the selected one: its description
    val pages = app.sheet("DescribeCarTypeBottomSheetFragment", R.id.vp_car_type) as ViewPager2
    // Turns the pager to page 2 before choosing. The wait below expects that tariff's name and a
    // price of 75.
    pages.currentItem = 2
    app.sheet("DescribeCarTypeBottomSheetFragment", R.id.bt_choose).performClick()
    await("Comfort and its price") { app.text(R.id.order_text) == "Order Комфорт" && app.text(R.id.order_price) == "75 ₴ with bonuses" }
  }

  @Test fun j20OrderOptions() {
    val app = onMap(phone())
    app.click(R.id.include)
    // The tag the options sheet is shown under. Each option opens its own sheet, found by its own
    // tag.
    val options = "RefinementsBottomSheetDialogFragmentTest"
    app.sheet(options, R.id.ll_comment).performClick()
    (app.sheet("AddCommentForDriverBottomSheetFragment", R.id.et_comment) as TextView).text = "Near the gate"
    app.sheet("AddCommentForDriverBottomSheetFragment", R.id.bt_save).performClick()
    app.sheet(options, R.id.llAddFriend).performClick()
    val friend = "AddNameAndPhoneBottomSheetFragment"
    (app.sheet(friend, R.id.et_name_friend) as TextView).text = "Olha"
    (app.sheet(friend, R.id.et_number_phone) as TextView).text = "+380 50 123 45 67"
    // The friend's phone is typed with spaces, and the server later holds it without them.
    app.sheet(friend, R.id.bt_add_comment).performClick()
    app.sheet(options, R.id.ll_animal_transport).performClick()
    val pages = app.sheet(options, R.id.vp_clarification) as ViewPager2
    // The pets' price is on the first row of the pager's first page, and the RecyclerView inside
    // ViewPager2 is its first child. A missing holder makes the chain null, which reads as the
    // string "null", so the wait goes on.
    await("the pets' price on the page") {
      (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView
        ?.findViewById<TextView>(R.id.tv_tariff_prise)?.text.toString() == "75 ₴"
    }
    app.sheet(options, R.id.order).performClick()
    // The badge counts the comment, the friend and the pets as three options.
    await("three options and the pets' price") { app.text(R.id.tvNotificationCount) == "3" && app.text(R.id.order_price) == "75 ₴ with bonuses" }
    app.order()
    val trip = trip()
    assertEquals("Near the gate", trip["comment"].asString)
    assertEquals("+380501234567", trip["user"].asJsonObject["phone"].asString)
    // services holds a single entry. The comment and the friend's phone are stored in their own
    // fields, as the asserts above show.
    assertEquals("[2]", trip["services"].toString())
  }

  @Test fun j20PortersForATruck() {
    val app = onMap(phone())
    app.click(R.id.include)
    val options = "RefinementsBottomSheetDialogFragmentTest"
    val pages = app.sheet(options, R.id.vp_clarification) as ViewPager2
    idle(200) // the sheet turns to its first page 100 ms after it opens
    // The pager is turned to page 5 before the porter option is tapped.
    pages.currentItem = 5
    app.sheet(options, R.id.ll_porter_help).performClick()
    val porters = app.sheet("ChoicePortersBottomSheetFragment", R.id.rv_porters) as RecyclerView
    await("the porter counts") { porters.childCount > 2 }
    idle(100)
    // Taps the third row, and the comment later reads 2 porters.
    porters.getChildAt(2).performClick()
    app.sheet("ChoicePortersBottomSheetFragment", R.id.bt_save).performClick()
    app.sheet(options, R.id.order).performClick()
    await("the truck") { app.text(R.id.order_text) == "Order Вантажний" }
    app.order()
    // The porter count is stored in the trip's comment. The message shows the whole comment if the
    // check fails.
    assertTrue(trip()["comment"].asString, trip()["comment"].asString.contains("Porters: 2 porters"))
  }

  /** A finger taps [view] at height [y]. */
  private fun tap(view: View, y: Float) {
    // One down time serves both events, so they form a single tap at the view's horizontal centre.
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
      view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f, y, 0))
    }
    idle()
  }

  @Test fun j21OrderForLater() {
    val app = onMap(phone())
    app.click(R.id.include)
    app.sheet("RefinementsBottomSheetDialogFragmentTest", R.id.ll_pick_time).performClick()
    val days = app.sheet("TimePikerBottomSheetFragment", R.id.days_picker)
    idle(300)
    // y is half the height plus a fifth: for a 500-pixel picker, 250 plus 100 gives 350.
    tap(days, days.height / 2f + days.height / 5f) // the row under "later today": tomorrow
    app.sheet("TimePikerBottomSheetFragment", R.id.bt_add_time).performClick()
    app.sheet("RefinementsBottomSheetDialogFragmentTest", R.id.order).performClick()
    app.order()
    val arrival = trip()["arrival"].asJsonObject
    assertEquals(0, arrival["status"].asInt)
    // The window of 23 to 25 hours leaves room for whatever exact time the picker settles on
    // tomorrow.
    assertTrue(arrival["preliminaryTime"].asLong - System.currentTimeMillis() in 23 * 3600_000L..25 * 3600_000L)
  }

  @Test fun j22RaisedPriceBeforeAndWhileSearching() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.search("Lushpy 60")
    await("the route's price") { app.text(R.id.order_price) == "50 ₴ with bonuses" }
    // Each tap on plus raises the price by 5 here: 50 becomes 55, and during the search 55 becomes
    // 60.
    app.map.binding.orderSheet.ivPlusPrice.performClick()
    await("the raised price") { app.text(R.id.order_price) == "55 ₴ with bonuses" }
    app.order()
    assertEquals(55, trip()["payment"].asJsonObject["estimatedCost"].asInt)
    app.map.binding.searchingForDriverSheet.ivPlusPrice.performClick()
    // The raise made while searching is checked on the server first, then on the searching sheet's
    // label.
    await("the price raised while searching") { trip()["payment"].asJsonObject["estimatedCost"].asInt == 60 }
    assertEquals("60 ₴ with bonuses", app.map.binding.searchingForDriverSheet.priceLabel.text.toString())
  }

  @Test fun j23PaymentByCard() {
    val app = onMap(phone())
    // Before any card exists, the payment method reads Cash.
    assertEquals("Cash", app.text(R.id.payment_method))
    MapDriver.addCard("4242424242424242")
    (app.view(R.id.payment_method).parent as View).performClick()
    app.on<PaymentWayFragment>()
    // Picks the second row. The check below expects the added card's last four digits.
    app.pick(R.id.cards, 1)
    shadowOf(app.get()).clickMenuItem(R.id.done)
    await("the card") { app.screen is MapFragment && app.text(R.id.payment_method) == "**** 4242" }
    // Approval is on only for this order and is turned off in finally, so later tests see holds
    // declined.
    MapDriver.billing(true)
    try {
      app.order()
    } finally {
      MapDriver.billing(false)
    }
    assertEquals(4, trip()["payment"].asJsonObject["method"].asInt)
  }

  @Test fun j24OrderAndWaitForADriver() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.search("Lushpy 60")
    val id = app.order()
    val status = app.map.binding.searchingForDriverSheet.tvSearchDriver
    // The status text changes over time. The second wait gets 20 seconds because the widening
    // message comes later.
    await("the search's status") { status.text == "Choosing the nearest drivers" }
    await("the search area widened", 20_000) { status.text == "Expanding the search area" }
    // The control endpoint marks the order as found, and the app shows this as the toolbar title.
    AppDriver.call("POST", "/control/orders/$id/foundCar", "{}")
    await("the driver found") { app.map.binding.toolbar.title == "A driver was found" }
  }
}
