package com.lorrodex.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.lorrodex.AppDriver
import com.lorrodex.AppDriver.idle
import com.lorrodex.AppDriver.screen
import com.lorrodex.R
import com.lorrodex.common.serverUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.map.MapFragment
import com.lorrodex.presentation.pickplace.PickPlaceFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The ordering jobs' user: a device in Sumy with location on, signed in, on the map. */
object MapDriver {

  val SUMY = LatLng(50.9077, 34.7981)

  private val tokens = mutableMapOf<String, String>()
  var user = ""
    private set
  private var next = (System.nanoTime() / 1000 % 9_000_000).toInt()

  /** A phone number no other user of this server has. */
  fun phone() = "+38093" + (1_000_000 + next++ % 9_000_000)

  /** The device's GPS reports [at] (location permission granted, GPS on). */
  fun locate(at: LatLng) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
      latitude = at.latitude; longitude = at.longitude; time = System.currentTimeMillis()
    })
  }

  /** Starts the app signed in as [phone] at [at]; returns once the map shows the pickup and its price. */
  fun onMap(phone: String, at: LatLng = SUMY): ActivityController<MainActivity> {
    // Frames run as the clock moves on, not at once: the route's polyline animation repeats forever.
    ShadowChoreographer.setPaused(true)
    if (System.getProperty("log") != null) { org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(timber.log.Timber.DebugTree()) }
    locate(at)
    tokens[phone] = AppDriver.signedIn(phone)
    user = phone
    return AppDriver.start().also { app ->
      await("the pickup and its price") { app.text(R.id.from).isNotBlank() && app.text(R.id.order_price).isNotBlank() }
      idle(1000) // the camera's move to the pickup
      AppDriver.quiet() // the several price calls of the start
    }
  }

  /** Lets the app's clock run (frames, animations, delays) until [done] holds, or fails after [millis]. */
  fun await(what: String, millis: Long = 15_000, done: () -> Boolean) = AppDriver.await(what, millis, clockMillis = 50, done = done)

  val ActivityController<MainActivity>.map get() = screen as MapFragment

  /** Waits until the screen shown is a [T]. */
  inline fun <reified T> ActivityController<MainActivity>.on() = await(T::class.java.simpleName) { screen is T }

  fun ActivityController<*>.view(id: Int): View = get().findViewById(id)!!

  fun ActivityController<*>.text(id: Int) = (get().findViewById<View>(id) as? TextView)?.text?.toString().orEmpty()

  fun ActivityController<*>.click(id: Int) {
    view(id).performClick()
    idle()
  }

  /** Types [text] into the text field [id]. */
  fun ActivityController<*>.type(id: Int, text: String) {
    (view(id) as TextView).text = text
    idle()
  }

  /** Taps the [index]th row of the list [id] (or the view [part] on it) once it is there. */
  fun ActivityController<*>.pick(id: Int, index: Int = 0, part: Int = View.NO_ID) {
    val list = view(id) as RecyclerView
    idle(100) // rows laid out anew after a change
    await("row $index of the list") { list.childCount > index }
    list.getChildAt(index).let { if (part == View.NO_ID) it else it.findViewById(part)!! }.performClick()
    idle()
  }

  /** On the place search opened for a destination: types [text], takes the first suggestion, back on the map. */
  fun ActivityController<MainActivity>.search(text: String) {
    on<PickPlaceFragment>()
    type(R.id.input_to, text)
    pick(R.id.places_container)
    on<MapFragment>()
    AppDriver.quiet()
  }

  /** The view [id] on the bottom sheet [tag] once it shows. */
  fun ActivityController<MainActivity>.sheet(tag: String, id: Int): View {
    fun find() = (get().supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.findViewById<View>(id)
    idle(100) // a list laid out anew after a change
    await("$tag showing") { find()?.isShown == true }
    AppDriver.quiet() // a user reads the sheet: what it asked the server has come
    return find()!!
  }

  /** Taps "order" [taps] times (the first a touch on screen); returns the order's id once the app searches for a driver. */
  fun ActivityController<MainActivity>.order(taps: Int = 1): Int {
    AppDriver.touch(view(R.id.order))
    repeat(taps - 1) { click(R.id.order) }
    await("the search for a driver") { map.binding.toolbar.title == "Searching for a driver" }
    return AppDriver.call("GET", "/control/orders")["orders"].asJsonArray.map { it.asJsonObject }
      .last { it["phone"].asString == user }["id"].asInt
  }

  /** The user's active trip as the server has it. */
  fun trip(): JsonObject =
    AppDriver.call("GET", "/customer/v1/user/trips/new", token = tokens[user])["trips"].asJsonArray.last().asJsonObject

  /** Adds a card with [number] to the user through the billing stand-in's verification pages. */
  fun addCard(number: String) {
    val reference = AppDriver.call("GET", "/customer/v1/user/card", token = tokens[user])["paymentData"].asJsonObject["orderReference"].asString
    page("/verify/card", "orderReference=$reference&cardNumber=$number")
    billing(true)
    try {
      page("/verify/closing", "orderReference=$reference&amount=1")
    } finally {
      billing(false)
    }
  }

  /** Whether the billing stand-in approves card holds (declined unless a test sets it). */
  fun billing(approve: Boolean) = AppDriver.call("POST", "/control/billing", """{"approve":$approve}""")

  private fun page(path: String, form: String) = OkHttpClient().newCall(Request.Builder().url(serverUrl("https://api.cabservice.example$path"))
    .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute().close()

  /** The texts the screen shows, for a look while writing a test. */
  fun ActivityController<*>.texts(): List<String> = texts(get().window.decorView)

  private fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** A finger drags the map under [id] (the touch layer over it) by (dx, dy) pixels and lifts. */
  fun ActivityController<*>.drag(id: Int, dx: Float, dy: Float) = drag(view(id), dx, dy)

  /** A finger drags [touch] from its middle by (dx, dy) pixels and lifts. */
  fun drag(touch: View, dx: Float, dy: Float) {
    val x = touch.width / 2f
    val y = touch.height / 2f
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, px: Float, py: Float) =
      touch.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, px, py, 0))
    send(MotionEvent.ACTION_DOWN, x, y)
    for (i in 1..10) send(MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10)
    send(MotionEvent.ACTION_UP, x + dx, y + dy)
    idle()
  }

  fun ActivityController<MainActivity>.drag(dx: Float, dy: Float) = drag(R.id.touch_helper, dx, dy)
}
