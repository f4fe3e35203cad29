/*
 * Runs the account screens end to end under Robolectric against a running server. Most tests sign
 * a fresh phone number in through AppDriver, seed trips, favourites, cards or a debt through the
 * server's customer and control routes, start the app, and then act as the user: they tap through
 * the trips, favourite-address, payment, debt and promo screens and check both the views and the
 * server's answers. The private helpers at the end either act for the user (drawer, sheetClick,
 * settledRow, addCard, deleteCard) or read the screen (rows, count, texts, text, header). Every
 * wait goes through AppDriver.await, because server answers reach the views only as the main
 * looper is idled. Each test that turns billing approval on turns it off again in a finally, so
 * the tests after it still see declines.
 */
package com.lorrodex

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lorrodex.AppDriver.await
import com.lorrodex.AppDriver.call
import com.lorrodex.AppDriver.screen
import com.lorrodex.databinding.PaymentFragmentBinding
import com.lorrodex.presentation.addcard.AddCardFragment
import com.lorrodex.presentation.addcard.HintDialog
import com.lorrodex.presentation.debt.DebtFragment
import com.lorrodex.presentation.favoriteaddresses.FavoriteAddressesFragment
import com.lorrodex.presentation.finishedtripdetails.FinishedTripDetailsFragment
import com.lorrodex.presentation.main.MainActivity
import androidx.lifecycle.ViewModelProviders
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.map.MapViewModel
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.payment.PaymentFragment
import com.lorrodex.presentation.paymentway.PaymentMethod
import com.lorrodex.presentation.paymentway.PaymentWayFragment
import com.lorrodex.presentation.trips.CurrentTripsFragment
import com.lorrodex.presentation.trips.FinishedTripsFragment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import kotlin.random.Random

/** J31–J36: trips, favourite addresses, cards, debt and promo codes, from the start against the server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

  /**
   * JUnit builds a new instance for each test, so each test gets its own number and signs in with
   * it. The random suffix always has seven digits, because the upper bound is exclusive.
   */
  private val phone = "+38050" + Random.nextInt(1_000_000, 9_999_999)
  /**
   * This is a getter rather than a stored value, because Robolectric makes a new Application for
   * each test.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  /**
   * Two trips are finished before the app starts and one is left open. The test then checks both
   * tabs, a call from the row's sheet, a delete that also reaches the server, the details screen,
   * and the reverse action.
   */
  @Test fun tripsCurrentAndFinishedWithCallDeleteAndReverse() {
    val token = AppDriver.signedIn(phone)
    val done = listOf(order(token, "вулиця Соборна, 20"), order(token, "вулиця Кірова, 7"))
    done.forEach { finish(it); call("POST", "/customer/v1/user/taxi/rate/$it", "{}", token) }
    val main = AppDriver.start()
    // This order is made after the start and is never finished, so it is the single current trip
    // awaited below.
    order(token, "вулиця Харківська, 3")
    drawer(main, R.id.menu_trips)
    val current = child<CurrentTripsFragment>(main)
    await("the current trip") { rows(current).size == 1 }
    assertTrue(texts(rows(current)[0]).contains("вулиця Харківська, 3"))

    // Tab 1 holds the finished trips, and selecting it is what creates FinishedTripsFragment's
    // view for child() to find.
    main.get().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
    val finished = child<FinishedTripsFragment>(main)
    await("the finished trips from Room") { rows(finished).size == 2 }
    assertTrue(rows(finished).flatMap { texts(it) }.containsAll(listOf("вулиця Соборна, 20", "вулиця Кірова, 7")))

    rows(finished)[0].findViewById<View>(R.id.more)!!.performClick()
    sheetClick(R.id.call_driver)
    // nextStartedActivity returns the latest intent the activity started. ACTION_DIAL means the
    // dialer was opened with the number, not that a call was placed.
    assertEquals(Intent.ACTION_DIAL, shadowOf(main.get()).nextStartedActivity.action)

    rows(finished)[1].findViewById<View>(R.id.more)!!.performClick()
    sheetClick(R.id.delete)
    await("the deleted trip gone") { rows(finished).size == 1 }
    // The server confirms the delete: one completed trip is left of the two.
    assertEquals(1, call("GET", "/customer/v1/user/trips/completed", token = token)["trips"].asJsonArray.size())

    rows(finished)[0].performClick()
    await("the trip's details") { main.screen is FinishedTripDetailsFragment }
    // The header has to read as a two-digit day and month, a four-digit year, a comma, then hours
    // and minutes.
    await("the trip's date in the header") { header(main).matches(Regex("""\d\d\.\d\d\.\d{4}, \d\d:\d\d""")) }
    shadowOf(main.get()).clickMenuItem(R.id.show_actions)
    AppDriver.idle()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.back)!!.performClick()
    // The map with the order reversed (the map's own animations are not run here).
    main.get().supportFragmentManager.executePendingTransactions()
    // The map gets its order through its arguments under MAP_DATA_KEY. Reading them checks what
    // was handed over without running the map's own work.
    val order = (main.screen as MapFragment).requireArguments().getSerializable("MAP_DATA_KEY") as ScreenState.Order
    // order() always sends this street as the destination, so finding it as the origin shows that
    // the trip was reversed.
    assertEquals("вулиця Петропавлівська, 5", order.origin!!.street)
  }

  /**
   * After the top row is deleted, the row that moves up must repeat its own trip, not the one that
   * was deleted.
   */
  @Test fun aFinishedTripMovedUpByADeleteRepeatsItself() {
    val token = AppDriver.signedIn(phone)
    listOf(order(token, "вулиця Соборна, 20"), order(token, "вулиця Кірова, 7"))
      .forEach { finish(it); call("POST", "/customer/v1/user/taxi/rate/$it", "{}", token) }
    val main = AppDriver.start()
    drawer(main, R.id.menu_trips)
    main.get().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
    val finished = child<FinishedTripsFragment>(main)
    await("the finished trips from Room") { rows(finished).size == 2 }
    // This is the street of the row at index 1 before the delete. It is the trip expected once
    // that row moves up to index 0.
    val kept = texts(rows(finished)[1]).first { it == "вулиця Соборна, 20" || it == "вулиця Кірова, 7" }
    rows(finished)[0].findViewById<View>(R.id.more)!!.performClick()
    sheetClick(R.id.delete)
    // The wait also covers the list's animations. Until they end, index 0 may still be the row
    // that is animating out.
    await("the top trip gone") { count(finished) == 1 && !finished.view!!.findViewsOf(RecyclerView::class.java)[0].isAnimating }
    rows(finished)[0].findViewById<View>(R.id.more)!!.performClick()
    AppDriver.idle()
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.repeat)!!.performClick()
    // The map with the trip (the map's own animations are not run here).
    main.get().supportFragmentManager.executePendingTransactions()
    val order = (main.screen as MapFragment).requireArguments().getSerializable("MAP_DATA_KEY") as ScreenState.Order
    assertEquals(kept, order.origin!!.street)
  }

  /**
   * 55 trips is more than the 50 the first page brings. Scrolling to index 49, the last loaded
   * row, has to fetch the other 5.
   */
  @Test fun finishedTripsPagedFromRoomLoadTheNextNetworkPageAtTheEnd() {
    val token = AppDriver.signedIn(phone)
    // Each street carries its loop index (0 to 54), so the 55 trips stay distinct.
    repeat(55) { val id = order(token, "вулиця Соборна, $it"); finish(id); call("POST", "/customer/v1/user/taxi/rate/$id", "{}", token) }
    val main = AppDriver.start()
    drawer(main, R.id.menu_trips)
    main.get().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
    val finished = child<FinishedTripsFragment>(main)
    await("the first network page in Room") { count(finished) == 50 }
    finished.view!!.findViewsOf(RecyclerView::class.java)[0].scrollToPosition(49)
    // Moves the looper clock on 100 ms, so the work posted by the scroll runs before the wait
    // starts.
    AppDriver.idle(100)
    await("the next page at the end") { count(finished) == 55 }
  }

  @Test fun favouritesAddedEditedDeletedWithUndo() {
    val token = AppDriver.signedIn(phone)
    val main = AppDriver.start()
    // An AutoCompleteTextView shows its suggestions only while its window has focus.
    main.windowFocusChanged(true)
    drawer(main, R.id.menu_favorites)
    main.get().findViewById<View>(R.id.floating_add)!!.performClick()
    await("the add screen") { main.get().findViewById<View>(R.id.favorite_address) != null }
    val field = main.get().findViewById<AutoCompleteTextView>(R.id.favorite_address)!!
    field.requestFocus()
    field.setText("Соборна 20")
    await("suggestions") { field.adapter.count > 0 }
    // The suggestions can be listed without the popup opening, so it is opened here before the
    // first item is clicked.
    if (!field.isPopupShowing) field.showDropDown() // Robolectric's window does not always open it
    AppDriver.idle(100)
    ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
    main.get().findViewById<EditText>(R.id.porch)!!.setText("3")
    main.get().findViewById<EditText>(R.id.name)!!.setText("Дім")
    main.get().findViewById<View>(R.id.save)!!.performClick()
    await("the saved address listed") { main.screen is FavoriteAddressesFragment && addresses(main).size == 1 }
    // The server's copy shows that the porch field was sent as the entrance. The street check
    // passes the whole object as its message, so a failure prints it.
    val saved = favourites(token)[0].asJsonObject
    assertEquals("3", saved["entrance"].asString)
    assertTrue(saved.toString(), saved["street"].asString.contains("Soborna"))

    addresses(main)[0].findViewById<View>(R.id.container)!!.performClick()
    await("the edit screen") { main.get().findViewById<View>(R.id.porch) != null }
    main.get().findViewById<EditText>(R.id.porch)!!.setText("4")
    main.get().findViewById<View>(R.id.save)!!.performClick()
    // The wait reads the server, because the edit counts as saved only once the server holds
    // entrance 4.
    await("the edit saved") { favourites(token)[0].asJsonObject["entrance"].asString == "4" }

    // The row is found by its porch text "п 4", which shows only after the edited favourite is
    // listed again.
    settledRow(main, "п 4").findViewById<View>(R.id.delete)!!.performClick()
    // The row goes from the list at once, and the snackbar's action brings it back.
    await("the row removed") { count(main.screen!!) == 0 }
    main.get().findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
    await("the row restored") { count(main.screen!!) == 1 }
    // Sleeps past the 5 s delay of a delete, to show that the undone delete never reached the
    // server.
    Thread.sleep(5500)
    assertEquals(1, favourites(token).size())

    settledRow(main, "п 4").findViewById<View>(R.id.delete)!!.performClick()
    // The 12 s timeout covers the 5 s delay plus the server round trip.
    await("the delete at the server after 5 s", 12_000) { favourites(token).size() == 0 }
  }

  @Test fun aFavouriteMovedUpByADeleteOpensItself() {
    val token = AppDriver.signedIn(phone)
    listOf("1", "2").forEach {
      // This makes two favourites: street numbers 21 and 22, with entrances 1 and 2.
      call("POST", "/customer/v1/addresses/favorite", """{"street":"вулиця Соборна, 2$it","caption":"Дім","entrance":"$it","latitude":50.9077,"longitude":34.7981}""", token)
    }
    val main = AppDriver.start()
    drawer(main, R.id.menu_favorites)
    await("both favourites") { addresses(main).size == 2 }
    // The favourite shown second is the one kept. If row 0 ends with "п 1", favourite 2 is kept;
    // otherwise favourite 1 is.
    val kept = if (texts(addresses(main)[0]).any { it.endsWith("п 1") }) "2" else "1"
    // Deletes whichever favourite is first, once the list has settled.
    settledRow(main, "").findViewById<View>(R.id.delete)!!.performClick()
    // The kept favourite has now moved to position 0, and settledRow waits for it to show there
    // with no animation left.
    settledRow(main, "п $kept").findViewById<View>(R.id.container)!!.performClick()
    await("the edit screen") { main.get().findViewById<View>(R.id.porch) != null }
    // The edit screen has to show the kept favourite's porch, not the porch of the one that was
    // deleted.
    assertEquals(kept, main.get().findViewById<EditText>(R.id.porch)!!.text.toString())
  }

  /**
   * The first favourite's coordinates are unlike those of any order in this class, so picking it
   * fails the area check. The second one matches the orders' origin.
   */
  @Test fun favouritePickedForAnOrderOnlyInsideTheArea() {
    val token = AppDriver.signedIn(phone)
    call("POST", "/customer/v1/addresses/favorite", """{"street":"Київ, Хрещатик, 1","caption":"Київ","latitude":50.45,"longitude":30.52}""", token)
    call("POST", "/customer/v1/addresses/favorite", """{"street":"вулиця Соборна, 20","caption":"Дім","entrance":"","latitude":50.9077,"longitude":34.7981}""", token)
    val main = AppDriver.start()
    await("the map") { main.screen is MapFragment }
    main.get().findViewById<View>(R.id.favorites_from)!!.performClick()
    await("the favourites to pick from") { main.screen is FavoriteAddressesFragment && addresses(main).size == 2 }
    // When a favourite is picked for an order, the add button is not shown.
    assertTrue(main.get().findViewById<View>(R.id.floating_add)!!.visibility != View.VISIBLE)
    // With an empty entrance, no porch text is shown, so only the caption and the street are
    // visible.
    assertEquals(listOf("Дім", "вулиця Соборна, 20"), texts(addresses(main)[1])) // saved with no porch

    addresses(main)[0].findViewById<View>(R.id.container)!!.performClick()
    // A toast shows the failed area check, and the picker stays open.
    await("the area check") { ShadowToast.getTextOfLatestToast() != null }
    assertTrue(main.screen is FavoriteAddressesFragment)

    addresses(main)[1].findViewById<View>(R.id.container)!!.performClick()
    // Task by task: the map's own animations are not run here.
    val end = System.currentTimeMillis() + 15_000
    // Runs one main-looper task at a time until the From field fills or 15 s pass. When the looper
    // has no task left, it sleeps so background calls can land.
    while (text(main, R.id.from).isEmpty() && System.currentTimeMillis() < end) {
      if (!shadowOf(android.os.Looper.getMainLooper()).isIdle) shadowOf(android.os.Looper.getMainLooper()).runOneTask() else Thread.sleep(20)
    }
    // The map's view model holds the origin that the picked favourite set.
    val map = ViewModelProviders.of(main.screen as MapFragment).get(MapViewModel::class.java)
    assertEquals("вулиця Соборна, 20", map.origin!!.street)
    assertEquals("вулиця Соборна, 20", text(main, R.id.from))
  }

  /**
   * Registers DebugSwitchWebView for this test only, so the debugging switch the card page sets is
   * recorded.
   */
  @Config(shadows = [DebugSwitchWebView::class])
  @Test fun cardAddedThroughTheVerificationPagesDeclinedUnlessApprovedThenDeleted() {
    val token = AppDriver.signedIn(phone)
    val main = AppDriver.start()
    drawer(main, R.id.menu_payment)
    val payment = main.screen as PaymentFragment

    // With approval off, the server declines the card: the error toast shows, and no card is
    // stored.
    addCard(main, payment, "4111111111111111")
    // The check is against false, not null, so the page must have turned debugging off explicitly.
    assertEquals("the card page is open to remote debugging", false, DebugSwitchWebView.debugging)
    assertEquals(app.getString(R.string.card_verification_error), ShadowToast.getTextOfLatestToast())
    assertEquals(0, cards(token).size())

    // Billing approval is turned on so the next two cards are accepted, and the finally turns it
    // off even if a step fails.
    call("POST", "/control/billing", """{"approve":true}""")
    try {
      addCard(main, payment, "4111111111111111")
      addCard(main, payment, "5500000000000004")
    } finally {
      call("POST", "/control/billing", """{"approve":false}""")
    }
    assertEquals(app.getString(R.string.card_added_successfully), ShadowToast.getTextOfLatestToast())
    await("two cards listed") { (main.screen as? PaymentFragment)?.let { rows(it).size } == 2 }
    // Destructuring expects exactly two cards, taken in the server's order: the first is the Visa
    // card, the second the other one.
    val (visa, master) = cards(token).map { it.asJsonObject["id"].asInt }

    // The saved method is the Visa card: deleting the other card keeps it, deleting it resets it to cash.
    AppDriver.prefs.edit().putString("last_payment_method", Gson().toJson(PaymentMethod(
      com.lorrodex.common.PaymentType.CARD, com.lorrodex.common.data.Card(true, "1111", visa, 0), false))).commit()
    // The saved method names the Visa card's id, so deleting the other card must leave it
    // unchanged.
    deleteCard(main, token, master)
    assertTrue(AppDriver.prefs.getString("last_payment_method", "")!!.contains("\"id\":$visa"))
    deleteCard(main, token, visa)
    // Once the saved card itself is deleted, the stored method falls back to CASH_WITH_BONUS.
    assertTrue(AppDriver.prefs.getString("last_payment_method", "")!!.contains("CASH_WITH_BONUS"))
  }

  @Test fun aHintRestoredWithoutItsContentClosesInsteadOfCrashing() {
    val main = AppDriver.start()
    // The content is set only on this instance, so the dialog restored after recreate() has none.
    HintDialog().apply { setContent(ColorDrawable(0), "CVV", "The three digits on the back") }
      .show(main.get().supportFragmentManager, "hint")
    AppDriver.idle()
    main.recreate()
    AppDriver.idle()
    // The restored dialog must dismiss itself, so no HintDialog is left after the recreate.
    assertTrue(main.get().supportFragmentManager.fragments.none { it is HintDialog })
  }

  @Test fun debtShownThenPaidWithTheChosenCard() {
    val token = AppDriver.signedIn(phone)
    // The trip is finished and rated at the server.
    val trip = order(token, "вулиця Соборна, 20")
    finish(trip)
    call("POST", "/customer/v1/user/taxi/rate/$trip", "{}", token)
    val main = AppDriver.start()
    drawer(main, R.id.menu_payment)
    call("POST", "/control/billing", """{"approve":true}""")
    try { addCard(main, main.screen as PaymentFragment, "4111111111111111") } finally { call("POST", "/control/billing", """{"approve":false}""") }
    // The control route marks this user as blocked with a debt of 120.
    call("POST", "/control/users/$phone", """{"userStatus":3,"blockedStatus":2,"debt":120}""")
    // The first activity is closed, so the next start is the one that reads the blocked state.
    main.pause().stop().destroy()

    val blocked = AppDriver.start()
    await("the debt screen") { blocked.screen is DebtFragment && text(blocked, R.id.debt_sum) == "120" }
    blocked.get().findViewById<View>(R.id.tv_viber_debt)!!.performClick()
    // The button leads to a web address, which is checked only by its prefix.
    assertTrue(shadowOf(blocked.get()).nextStartedActivity.dataString!!.startsWith("https://play.google.com/"))

    blocked.get().findViewById<View>(R.id.pay_button)!!.performClick()
    // The payment choice lists two rows; row 1 is picked, and Done returns to the debt screen.
    await("the card choice") { blocked.screen is PaymentWayFragment && rows(blocked.screen!!).size == 2 }
    rows(blocked.screen!!)[1].performClick()
    shadowOf(blocked.get()).clickMenuItem(R.id.done)
    await("back on the debt screen") { blocked.screen is DebtFragment && text(blocked, R.id.debt_sum) == "120" }
    // The choice is stored as the saved payment method, with a card type.
    assertTrue(AppDriver.prefs.getString("last_payment_method", "")!!.contains("\"paymentType\":\"CARD"))

    call("POST", "/control/billing", """{"approve":true}""")
    try {
      blocked.get().findViewById<View>(R.id.pay_button)!!.performClick()
      // A disabled pay button shows that the payment was sent.
      await("the payment sent") { !blocked.get().findViewById<View>(R.id.pay_button)!!.isEnabled }
    } finally { call("POST", "/control/billing", """{"approve":false}""") }
    assertEquals(app.getString(R.string.wait_for_unblock), text(blocked, R.id.debt_hint))
    // After the payment, the server no longer reports block data for this user.
    assertTrue(call("GET", "/customer/v1/user/taxi/block", token = token)["blockedData"].isJsonNull)
  }

  @Test fun promoCodesListedCopiedAndShared() {
    AppDriver.signedIn(phone)
    val main = AppDriver.start()
    drawer(main, R.id.menu_promo)
    await("the promo codes") { rows(main.screen!!).isNotEmpty() }
    val code = text(main, R.id.code)
    // Issued codes start with "LX".
    assertTrue(code.startsWith("LX"))

    main.get().findViewById<View>(R.id.more)!!.performClick()
    sheetClick(R.id.copy)
    val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Copy puts exactly the code on the clipboard.
    assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text)

    main.get().findViewById<View>(R.id.more)!!.performClick()
    sheetClick(R.id.share)
    val chooser = shadowOf(main.get()).nextStartedActivity
    assertEquals(Intent.ACTION_CHOOSER, chooser.action)
    // The chooser wraps a send intent whose text is the bare code.
    assertEquals(code, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
  }

  @Test fun aTripsCardPaymentKeepsItsCardType() {
    // The card type given in the estimated payment must survive into card.type.
    val method = PaymentMethod.fromEstimated(com.lorrodex.common.data.payment.EstimatedPayment(method = 3, id = 7, cardNumbers = "4242", cardType = 1))
    assertEquals(com.lorrodex.common.PaymentType.CARD, method.paymentType)
    assertEquals(1, method.card!!.type)
  }

  // ---- the user's hands and the tester's side -------------------------------------------------

  private fun order(token: String, from: String): Int = call("POST", "/customer/v1/user/taxi/call/make",
    """{"id_car_type":1,"coordinates":[{"latitude":50.9077,"longitude":34.7981,"name":"$from","number":0},""" +
      """{"latitude":50.92,"longitude":34.80,"name":"вулиця Петропавлівська, 5","number":1}],"payment":{"method":2}}""", token)["orderId"].asInt

  /**
   * Advances the order eight times at the control route; the tests rely on this bringing it to a
   * finished state.
   */
  private fun finish(id: Int) = repeat(8) { call("POST", "/control/orders/$id/next", "{}") }

  private fun favourites(token: String) = call("GET", "/customer/v1/addresses/favorite", token = token)["addresses"].asJsonArray

  private fun cards(token: String) = call("GET", "/customer/v1/user/cards", token = token)["cards"].asJsonArray

  private fun drawer(main: ActivityController<MainActivity>, id: Int) {
    // Runs the drawer item's action as if it were tapped, without opening the drawer.
    main.get().findViewById<NavigationView>(R.id.drawer_navigation)!!.menu.performIdentifierAction(id, 0)
    AppDriver.idle()
  }

  private inline fun <reified T : Fragment> child(main: ActivityController<MainActivity>): T {
    // Uses the class name as the wait label. It waits until the current screen's child fragments
    // include a T with a view, since a tab's fragment gets its view only after it is selected.
    await(T::class.java.simpleName) { main.screen?.childFragmentManager?.fragments?.any { it is T && it.view != null } == true }
    return main.screen!!.childFragmentManager.fragments.first { it is T } as T
  }

  private fun rows(fragment: Fragment): List<View> =
    fragment.view!!.findViewsOf(RecyclerView::class.java).firstOrNull()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } } ?: emptyList()

  /**
   * Unlike rows, this counts the adapter's items, including those off screen. With 55 trips
   * loaded, count gives 55 while rows gives only the visible rows.
   */
  private fun count(fragment: Fragment) = fragment.view!!.findViewsOf(RecyclerView::class.java)[0].adapter!!.itemCount

  /** The first favourite row once it shows [text] and the list has no animation left (a row animating out ignores clicks). */
  private fun settledRow(main: ActivityController<MainActivity>, text: String): View {
    // Returns null while the list animates or while position 0 has no holder, so the await below
    // keeps trying.
    fun row() = (main.screen as? FavoriteAddressesFragment)?.view?.findViewsOf(RecyclerView::class.java)?.firstOrNull()
      ?.takeIf { !it.isAnimating }?.findViewHolderForAdapterPosition(0)?.itemView
    await("the row with $text") { row()?.let { r -> texts(r).any { it.endsWith(text) } } == true }
    return row()!!
  }

  private fun addresses(main: ActivityController<MainActivity>) = (main.screen as? FavoriteAddressesFragment)?.let { rows(it) } ?: emptyList()

  /**
   * Searches depth first and includes the view itself. A match is returned without searching
   * inside it.
   */
  private fun <T : View> View.findViewsOf(type: Class<T>): List<T> = when {
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOf(type) }
    else -> emptyList()
  }

  /**
   * Keeps only TextViews that are shown, so hidden fields do not enter the comparisons.
   */
  private fun texts(view: View): List<String> = view.findViewsOf(TextView::class.java).filter { it.isShown }.map { it.text.toString() }

  /**
   * Returns an empty string when there is no such view, so waits can compare without null checks.
   */
  private fun text(main: ActivityController<MainActivity>, id: Int) = main.get().findViewById<TextView>(id)?.text?.toString() ?: ""

  /** The header's title: the collapsing toolbar's own when it draws one, else its toolbar's. */
  private fun header(main: ActivityController<MainActivity>): String {
    val collapsing = main.get().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!
    return (if (collapsing.isTitleEnabled) collapsing.title else main.get().findViewById<Toolbar>(R.id.toolbar)!!.title).toString()
  }

  private fun sheetClick(id: Int) {
    // Idles first so the sheet's dialog is showing, then again so the click's effects run.
    AppDriver.idle()
    ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
    AppDriver.idle()
  }

  /** The user adds a card: the app's verification page, played by a browser stand-in over the billing pages. */
  private fun addCard(main: ActivityController<MainActivity>, payment: PaymentFragment, number: String) {
    // Clears earlier toasts, so the toast awaited at the end belongs to this card.
    ShadowToast.reset()
    DataBindingUtil.getBinding<PaymentFragmentBinding>(payment.view!!)!!.addCardText.performClick()
    await("the verification page") { main.screen is AddCardFragment }
    val web = main.get().findViewById<android.webkit.WebView>(R.id.verification_web_view)!!
    // Reads the form's action address and its named hidden values from the HTML the app loaded
    // into the WebView.
    val form = Regex("""<form\s+action="([^"]+)"""").find(shadowOf(web).lastLoadData.data)!!.groupValues[1]
    val fields = Regex("""name="(\w+)"\s+value="([^"]*)"""").findAll(shadowOf(web).lastLoadData.data)
      .associate { it.groupValues[1] to it.groupValues[2] }
    val reference = fields.getValue("orderReference")
    // Posts the form as the browser would. The answer must be the card-number page.
    val cardPage = post(form, fields)
    assertTrue(cardPage.contains("card-number"))
    // The later pages live at the form's address with "hub_client" replaced by card, confirm or
    // closing.
    post(form.replace("hub_client", "card"), mapOf("orderReference" to reference, "cardNumber" to number))
    val confirm = form.replace("hub_client", "confirm") + "?orderReference=$reference"
    // Signals that the confirm page finished loading. The app then evaluates a script that fills
    // in the amount, which is read back from that script.
    shadowOf(web).webViewClient.onPageFinished(web, confirm)
    val amount = Regex("""'cardconfirm-amount'\)\.value = '(\d+)'""").find(shadowOf(web).lastEvaluatedJavascript)!!.groupValues[1]
    val closing = post(form.replace("hub_client", "closing"), mapOf("orderReference" to reference, "amount" to amount))
    shadowOf(web).webViewClient.onPageFinished(web, form.replace("hub_client", "closing"))
    // Hands the app's script callback "true" unless the closing page has a text-danger element. A
    // declined card thus yields "false" and the verification error toast.
    shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue((!closing.contains("text-danger")).toString())
    await("the card list again") { main.screen is PaymentFragment && ShadowToast.getTextOfLatestToast() != null }
  }

  private fun deleteCard(main: ActivityController<MainActivity>, token: String, id: Int) {
    // Assumes the listed rows are in the server's order.
    val index = cards(token).indexOfFirst { it.asJsonObject["id"].asInt == id }
    rows(main.screen!!)[index].findViewById<View>(R.id.delete)!!.performClick()
    AppDriver.idle()
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
    // Waits for both the server and the list, so the next deleteCard indexes the rows as they now
    // stand.
    await("card $id deleted") { cards(token).none { it.asJsonObject["id"].asInt == id } && rows(main.screen!!).size == cards(token).size() }
  }

  private fun post(url: String, form: Map<String, String>): String {
    val body = FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
    // Uses a client of its own to play the browser, and use closes the response.
    OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { return it.body()!!.string() }
  }
}

/** Robolectric's WebView, which also keeps the last web contents debugging switch. */
@Implements(WebView::class)
class DebugSwitchWebView : ShadowWebView() {
  /**
   * Robolectric calls keepDebugging in place of WebView's static setWebContentsDebuggingEnabled.
   * The value stays null until the app calls it.
   */
  companion object {
    var debugging: Boolean? = null

    @Implementation(methodName = "setWebContentsDebuggingEnabled") @JvmStatic fun keepDebugging(enabled: Boolean) {
      debugging = enabled
    }
  }
}
