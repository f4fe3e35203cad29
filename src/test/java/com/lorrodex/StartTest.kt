/*
 * Checks the start path. The app runs under its own Application class, and the first run shows the
 * greeting. Skipping it leads to sign-in, and a later fresh start goes straight to sign-in, so the
 * skip outlasts the destroyed activity.
 */
package com.lorrodex

import android.view.View
import com.lorrodex.AppDriver.idle
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.start
import com.lorrodex.presentation.authorization.AuthFragment
import com.lorrodex.presentation.greeting.GreetingFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start: App, the launcher SplashActivity, MainActivity and the first screen it routes to. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

  @After fun close() = AppDriver.closeAll()

  @Test fun firstRunGreetsThenEveryStartOpensSignIn() {
    assertTrue(RuntimeEnvironment.getApplication() is App)
    val first = start()
    assertTrue(first.screen is GreetingFragment)
    first.get().findViewById<View>(R.id.greeting_skip)!!.performClick()
    idle()
    assertTrue(first.screen is AuthFragment)
    // The first activity is fully torn down before the second start, so the sign-in screen below
    // comes from stored state and not from this instance.
    first.pause().stop().destroy()

    assertTrue(start().screen is AuthFragment)
  }
}
