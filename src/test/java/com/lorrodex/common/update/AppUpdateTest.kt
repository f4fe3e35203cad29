/*
 * Starts a signed-in app with Play Core's update check and review prompt under two conditions,
 * then checks that it stays on the map and does not finish. The first test declares the review
 * bind unanswerable and reads Play Core's log lines to see that both calls ran. The second swaps
 * AppUpdateManagerFactory for the OfferedUpdate shadow, so the app gets a FakeAppUpdateManager
 * that offers an update. In both, no activity of the app's own package may have been started.
 */
package com.lorrodex.common.update

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.lorrodex.AppDriver.await
import com.lorrodex.AppDriver.idle
import com.lorrodex.AppDriver.prefs
import com.lorrodex.AppDriver.screen
import com.lorrodex.AppDriver.signedIn
import com.lorrodex.AppDriver.start
import com.lorrodex.presentation.map.MapFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

/** J38: the update check and the review prompt through Play Core, on a phone without the Play Store. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

  private val app = RuntimeEnvironment.getApplication()

  @Test fun withoutThePlayStoreTheUpdateCheckAndTheReviewPromptRunAndTheAppGoesOn() {
    // A phone without the Play Store: nothing answers the bind to its review service.
    shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
    signedIn("+380500001210")
    // Seeds the done-order count before start, and with it set the log must show a review request.
    prefs.edit().putInt("done_orders_count", 3).commit()
    val main = start()
    await("the map") { main.screen is MapFragment }
    // Twenty rounds of idling with short sleeps give Play Core's background work time to log,
    // since there is no on-screen condition to await.
    repeat(20) { idle(); Thread.sleep(20) }
    val playCore = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
    // The check's answer: ERROR_PLAY_STORE_NOT_FOUND, which offers no update.
    assertTrue(playCore.any { it.endsWith("AppUpdateService : onError(-9)") })
    assertTrue(playCore.any { it.contains("ReviewService : requestInAppReview") })
    assertTrue(main.screen is MapFragment)
    assertFalse(main.get().isFinishing)
    assertTrue(ownActivitiesStarted().isEmpty())
  }

  @Test @Config(shadows = [OfferedUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
  fun anOfferedUpdateOpensTheFlexibleFlowAndACancelKeepsTheAppRunning() {
    // Must be set before start, because the shadow's create hands out whatever this field holds.
    OfferedUpdate.manager = FakeAppUpdateManager(app).apply { setUpdateAvailable(1006000) }
    signedIn("+380500001211")
    val main = start()
    await("the map") { main.screen is MapFragment }
    // The fake reports the flexible flow's confirmation dialog as shown and no immediate flow.
    assertTrue(OfferedUpdate.manager.isConfirmationDialogVisible)
    assertFalse(OfferedUpdate.manager.isImmediateFlowVisible)
    // Delivers a canceled result for request code 17362, and the app must not finish on it.
    shadowOf(main.get()).callOnActivityResult(17362, Activity.RESULT_CANCELED, null)
    idle()
    assertFalse(main.get().isFinishing)
    assertTrue(ownActivitiesStarted().isEmpty())
  }

  /**
   * Drains all started activities and keeps the ones aimed at this app's own package.
   */
  private fun ownActivitiesStarted() =
    generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.packageName == app.packageName }.toList()

  /** Play Core's factory handing out its own fake manager, which offers an update. */
  @Implements(AppUpdateManagerFactory::class)
  class OfferedUpdate {
    companion object {
      /**
       * Kept in the companion so the static create below returns the manager the test set.
       */
      lateinit var manager: FakeAppUpdateManager

      @JvmStatic @Implementation fun create(context: Context): AppUpdateManager = manager
    }
  }
}
