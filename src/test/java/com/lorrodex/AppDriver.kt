package com.lorrodex

import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorrodex.common.serverUrl
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.splash.SplashActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Drives the app as its user and the replacement server (stubs/server, started by tools/test.sh)
 * as its tester: the start from the launcher, the main looper, and the server's API and control routes.
 */
object AppDriver {

  private val http = OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).build()
  private val json = MediaType.parse("application/json")

  val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

  /** Starts SplashActivity as the launcher does, then the MainActivity it opens. */
  fun start(): ActivityController<MainActivity> {
    if (Calls !in Timber.forest()) Timber.plant(Calls)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
    val next = shadowOf(splash.get()).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component?.className)
    splash.pause().stop().destroy()
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { opened += it; idle() }
  }

  /** The app's calls to the server, counted by the lines its REST logger writes: sent, and answered or failed. */
  private object Calls : Timber.Tree() {
    val sent = AtomicInteger()
    val answered = AtomicInteger()
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
      if (tag != "REST_LOGGER") return
      if (message.startsWith("--> END")) sent.incrementAndGet()
      if (message.startsWith("<-- END HTTP") || message.startsWith("<-- HTTP FAILED")) answered.incrementAndGet()
    }
  }

  /** Waits until each call the app has sent is answered and the answers are handled: calls sent together land before a test acts. */
  fun quiet() {
    await("the app's calls answered") { Calls.sent.get() == Calls.answered.get() }
    pass(100)
  }

  /** Runs what is due on the main looper; with [millis], first lets that much time pass. */
  fun idle(millis: Long = 0) {
    val looper = shadowOf(Looper.getMainLooper())
    if (millis > 0) looper.idleFor(millis, TimeUnit.MILLISECONDS) else looper.idle()
  }

  /** Lets [millis] of real time pass with the app's clock running, for background work that nothing on screen shows yet. */
  fun pass(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
      idle(100)
      Thread.sleep(20)
    }
  }

  /**
   * Idles until [done] holds (background calls to the server end on the main looper), or fails; each
   * round lets [clockMillis] of the app's time pass, then waits [pauseMillis] for the background.
   */
  fun await(what: String, timeoutMillis: Long = 15_000, clockMillis: Long = 0, pauseMillis: Long = 20, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
      idle(clockMillis)
      if (done()) return
      if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
      Thread.sleep(pauseMillis)
    }
  }

  /**
   * Ends the view animations and transitions running under [view], as time on a device would: here
   * frames run only as the clock moves, and a screen's transitions may be left half done.
   */
  fun settle(view: View) {
    view.clearAnimation()
    if (view is ViewGroup) {
      TransitionManager.endTransitions(view)
      for (i in 0 until view.childCount) settle(view.getChildAt(i))
    }
  }

  /** A finger taps the middle of [view] where it is on screen: the tap reaches whatever lies on top there. */
  fun touch(view: View) {
    val root = view.rootView
    settle(root)
    idle(20) // a frame: the layout after the transitions' end
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    idle()
  }

  val ActivityController<MainActivity>.screen: Fragment?
    get() = get().supportFragmentManager.findFragmentById(R.id.container)

  /** A call to the server, with the token [token] when given; the answer's JSON. */
  fun call(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
    val request = Request.Builder().url(serverUrl("https://api.cabservice.example$path"))
      .method(method, body?.let { RequestBody.create(json, it) })
    token?.let { request.header("Authorization", "Bearer $it") }
    http.newCall(request.build()).execute().use { return JsonParser.parseString(it.body()!!.string()).asJsonObject }
  }

  /** The last SMS code the server's stand-in SMS network sent to [phone]. */
  fun smsCode(phone: String): String =
    call("GET", "/control/outbox?phone=${phone.replace("+", "%2B")}")["messages"].asJsonArray
      .last().asJsonObject["code"].asString

  /**
   * Signs [phone] in at the server (as a registered user, unless [register] is false) and stores what
   * the app keeps after its own sign-in, so the next start skips greeting and sign-in. The token.
   */
  fun signedIn(phone: String, register: Boolean = true): String {
    call("POST", "/customer/v1/user/phone", """{"phone":"$phone","language":2}""")
    val token = call("POST", "/customer/v1/user/confirm_code", """{"phone":"$phone","code":"${smsCode(phone)}"}""")["authorizationToken"].asString
    if (register) call("POST", "/customer/v1/user/registration", """{"name":"Test"}""", token)
    val user = call("GET", "/customer/v1/user/profile", token = token)["user"].asJsonObject
    prefs.edit().putBoolean("is_greeting_skipped", true).putString("token", token)
      .putInt("current_user", user["id"].asInt).commit()
    return token
  }

  private val opened = mutableListOf<ActivityController<MainActivity>>()

  /**
   * Closes what [start] opened and is still open. The app's bus (RxBus) outlives a test, so an
   * activity left open would act on the events of the tests after it: call it in an @After.
   */
  fun closeAll() {
    for (app in opened) {
      // An app that a test before left open belongs to an application that is gone: leave it.
      if (app.get().application !== RuntimeEnvironment.getApplication()) continue
      with(app.get().lifecycle.currentState) {
        if (isAtLeast(Lifecycle.State.RESUMED)) app.pause()
        if (isAtLeast(Lifecycle.State.STARTED)) app.stop()
        if (isAtLeast(Lifecycle.State.CREATED)) app.destroy()
      }
    }
    opened.clear()
  }
}
