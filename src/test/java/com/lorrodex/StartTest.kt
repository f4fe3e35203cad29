package com.lorrodex

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lorrodex.presentation.authorization.AuthFragment
import com.lorrodex.presentation.greeting.GreetingFragment
import com.lorrodex.presentation.main.MainActivity
import com.lorrodex.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's start: App, the launcher SplashActivity, MainActivity and the first screen it routes to. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

  /** Starts SplashActivity as the launcher does and the MainActivity it opens. */
  private fun start(): ActivityController<MainActivity> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
    val next = shadowOf(splash.get()).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component?.className)
    assertTrue(splash.get().isFinishing)
    splash.pause().stop().destroy()
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { idle() }
  }

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun ActivityController<MainActivity>.screen(): Fragment? =
    get().supportFragmentManager.findFragmentById(R.id.container)

  @Test fun firstRunGreetsThenEveryStartOpensSignIn() {
    assertTrue(RuntimeEnvironment.getApplication() is App)
    val first = start()
    assertTrue(first.screen() is GreetingFragment)
    first.get().findViewById<View>(R.id.greeting_skip)!!.performClick()
    idle()
    assertTrue(first.screen() is AuthFragment)
    first.pause().stop().destroy()

    assertTrue(start().screen() is AuthFragment)
  }
}
