/*
 * Tests the order rules on the map screen under Robolectric. Each test acts through view clicks
 * and then reads the result back, either from the screen text or from the server's copy of the
 * order through trip() and AppDriver.call. The rules covered are the pickup-time threshold, price
 * steps with a minimum, recent addresses after failed orders, the additional-services reset, and a
 * card refusal. Every test but the dialog one starts from onMap(phone()). await takes a
 * description and a condition, and the test goes on only once that condition holds.
 */
package com.lorrodex.map

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import com.lorrodex.AppDriver
import com.lorrodex.R
import com.lorrodex.map.MapDriver.await
import com.lorrodex.map.MapDriver.click
import com.lorrodex.map.MapDriver.map
import com.lorrodex.map.MapDriver.onMap
import com.lorrodex.map.MapDriver.order
import com.lorrodex.map.MapDriver.phone
import com.lorrodex.map.MapDriver.pick
import com.lorrodex.map.MapDriver.search
import com.lorrodex.map.MapDriver.sheet
import com.lorrodex.map.MapDriver.text
import com.lorrodex.map.MapDriver.trip
import com.lorrodex.map.MapDriver.on
import com.lorrodex.presentation.map.PickAdditionalServiceDialog
import com.lorrodex.presentation.pickplace.PickPlaceFragment
import com.lorrodex.presentation.paymentway.PaymentWayFragment
import com.lorrodex.map.MapDriver.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules and error paths the ordering jobs rest on: time range, price steps, throttle, refusals. */
@RunWith(RobolectricTestRunner::class)
class OrderRulesTest {

  /**
   * The time is picked 20 minutes ahead. The server still receives an order with status 1 and a
   * null preliminaryTime, so the picked time is not sent.
   */
  @Test fun aTimeCloserThanTheMinimumLeadIsOrderedForNow() {
    val app = onMap(phone())
    app.click(R.id.include)
    // Each sheet call names the bottom sheet by the string it is looked up under, then the view
    // inside it by id.
    app.sheet("RefinementsBottomSheetDialogFragmentTest", R.id.ll_pick_time).performClick()
    app.sheet("TimePikerBottomSheetFragment", R.id.bt_add_time).performClick() // later today: in 20 minutes
    app.sheet("RefinementsBottomSheetDialogFragmentTest", R.id.order).performClick()
    app.order()
    // trip() returns the order as the server holds it. The asserts check what the app sent, not
    // what it shows.
    val arrival = trip()["arrival"].asJsonObject
    assertEquals(1, arrival["status"].asInt)
    assertTrue(arrival["preliminaryTime"].isJsonNull)
  }

  /**
   * At 45 the minus button leaves the price as it is and shows the toast. Two pluses and one minus
   * then give 45 + 5 + 5 - 5 = 50, so each step is 5.
   */
  @Test fun priceStepsStopAtTheMinimum() {
    val app = onMap(phone())
    val sheet = app.map.binding.orderSheet
    await("the price with the bonuses") { app.text(R.id.order_price) == "45 ₴ with bonuses" }
    sheet.ivMinusPrice.performClick()
    assertEquals("This is the minimum order price", ShadowToast.getTextOfLatestToast())
    assertEquals("45 ₴ with bonuses", app.text(R.id.order_price))
    sheet.ivPlusPrice.performClick()
    sheet.ivPlusPrice.performClick()
    sheet.ivMinusPrice.performClick()
    await("45 + 5 + 5 - 5") { app.text(R.id.order_price) == "50 ₴ with bonuses" }
    app.order()
    // The estimatedCost stored by the server is the 50 chosen before ordering.
    assertEquals(50, trip()["payment"].asJsonObject["estimatedCost"].asInt)
    val search = app.map.binding.searchingForDriverSheet
    // On the searching sheet, the first minus takes 50 to 45 and the second hits the minimum and
    // shows the toast. The new cost reaches the server only after a delay, so it is awaited.
    search.ivMinusPrice.performClick()
    search.ivMinusPrice.performClick()
    assertEquals("This is the minimum order price", ShadowToast.getTextOfLatestToast())
    await("the price sent") { trip()["payment"].asJsonObject["estimatedCost"].asInt == 45 }
    assertEquals("45 ₴ with bonuses", search.priceLabel.text.toString())
  }

  @Test fun aFailedOrderLeavesItsAddressesAsRecentOnes() {
    val app = onMap(phone())
    app.click(R.id.to)
    app.search("Lushpy 60")
    val id = app.order(taps = 2)
    // The control route marks the order as car-not-found. The app reports this in an AlertDialog,
    // and its positive button leads back to an empty, enabled order sheet.
    AppDriver.call("POST", "/control/orders/$id/carNotFound", "{}")
    await("the failure told") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    await("the order sheet") { app.map.binding.toolbar.title.isNullOrEmpty() && app.map.binding.orderSheet.order.isEnabled }
    // At this point exactly one order by this user exists on the server.
    assertEquals(1, AppDriver.call("GET", "/control/orders")["orders"].asJsonArray.count { it.asJsonObject["phone"].asString == MapDriver.user })
    // A second failed order, to Kurska 40: the newest address comes first among the recent ones.
    app.click(R.id.to)
    app.search("Kurska 40")
    AppDriver.call("POST", "/control/orders/${app.order()}/carNotFound", "{}")
    await("the second failure told") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    await("the order sheet again") { app.map.binding.toolbar.title.isNullOrEmpty() && app.map.binding.orderSheet.order.isEnabled }
    // Waits past the 250 ms caching step before the recent list is opened.
    AppDriver.pass(300) // the app caches a destination 250 ms after the order
    app.click(R.id.to)
    app.on<PickPlaceFragment>()
    // A row of the recent-addresses list is picked. The destination must then read as the second
    // search, Kurska 40, which shows the newest address comes first.
    app.pick(R.id.recent_addresses, part = R.id.container)
    await("the newest recent destination") { app.text(R.id.to) == "Kurska Street, 40" }
  }

  /**
   * The baggage box is applied, then cleared with resetSelectedItems. Showing and dismissing the
   * dialog must not bring the applied choice back, either in the checkbox or in itemsSelected.
   */
  @Test fun servicesResetAfterAnApplyStayClearedWhenTheDialogCloses() {
    val dialog = PickAdditionalServiceDialog(AppDriver.start().get())
    dialog.findViewById<CheckBox>(R.id.baggage_check)!!.isChecked = true
    dialog.findViewById<View>(R.id.apply)!!.performClick()
    dialog.resetSelectedItems()
    dialog.show()
    dialog.dismiss()
    // Lets the work posted by dismiss run before the checks.
    AppDriver.idle()
    assertFalse(dialog.findViewById<CheckBox>(R.id.baggage_check)!!.isChecked)
    assertEquals(emptyList<Int>(), dialog.itemsSelected.value)
  }

  /**
   * A card is added and chosen on the payment screen. Ordering with it brings up a refusal dialog,
   * and the order button stays enabled so the order can be tried again.
   */
  @Test fun aDeclinedCardHoldIsShownAndTheOrderCanBeTriedAgain() {
    val app = onMap(phone())
    MapDriver.addCard("5555555555554444")
    (app.view(R.id.payment_method).parent as android.view.View).performClick()
    app.on<PaymentWayFragment>()
    app.pick(R.id.cards, 1)
    // Robolectric fires the activity's done menu item, which confirms the chosen card.
    org.robolectric.Shadows.shadowOf(app.get()).clickMenuItem(R.id.done)
    await("the card") { app.text(R.id.payment_method) == "**** 4444" }
    app.click(R.id.order)
    await("the refusal") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
    assertTrue(app.map.binding.orderSheet.order.isEnabled)
  }
}
