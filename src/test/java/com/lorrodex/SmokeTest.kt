package com.lorrodex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
  @Test fun appName() {
    val ctx = org.robolectric.RuntimeEnvironment.getApplication()
    assertEquals("Lorrodex Taxi", ctx.getString(R.string.app_name))
    assertEquals("com.lorrodex.customer", ctx.packageName)
  }
}
