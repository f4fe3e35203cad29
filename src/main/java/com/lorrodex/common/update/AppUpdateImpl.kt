/*
 * Asks Google Play for a flexible in-app update, starts the download flow when the version
 * comparison allows it, and installs the update once it has downloaded. create builds the
 * AppUpdateManager, registers this object as the install listener and keeps the activity. Every
 * other method relies on that state, so calling any of them before create throws. A finished
 * download is completed either from onStateUpdate while the listener is registered or from
 * onResume. onDestroy removes the listener that create added.
 */
package com.lorrodex.common.update

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.lorrodex.presentation.main.MainActivity
import timber.log.Timber

class AppUpdateImpl : AppUpdate, InstallStateUpdatedListener {
    /**
     * True after the last check in create found a flexible update, false otherwise; it starts as
     * false.
     */
    private val updateAvailable = MutableLiveData(false)

    /**
     * Called from create only when the check found nothing usable: no update, a null info, or an
     * update that does not allow the flexible type.
     */
    interface NoNeedUpdate {
        fun onNoNeedUpdate()
    }

    /**
     * Set only in create; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    override fun create(context: Activity, noNeedUpdate: NoNeedUpdate) {
        appUpdateManager = AppUpdateManagerFactory.create(context)
        appUpdateManager.registerListener(this)
        // The activity must be a MainActivity or this cast throws ClassCastException; it is kept
        // for the toasts in onActivityResult.
        this.context = context as MainActivity

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(
                object : OnSuccessListener<AppUpdateInfo?> {
                    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
                        // The safe call makes a null info fail this test and fall into the else
                        // branch.
                        if ((appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            updateInfo = appUpdateInfo
                            updateAvailable.value = true
                            Timber.i("AppUpdateImpl Version code available ${appUpdateInfo.availableVersionCode()}")
                            // If an update exists but onCheck returns false, the update flow does
                            // not start and noNeedUpdate is not called either.
                            if (onCheck(appUpdateInfo)) {
                                startForInAppUpdate(updateInfo, context)
                            }
                        } else {
                            updateAvailable.value = false
                            Timber.i("AppUpdateImpl Update not available")
                            noNeedUpdate.onNoNeedUpdate()
                        }
                    }


                })
    }

    // Splits the available and the installed (1005001) version codes into digit groups and compares them
    private fun onCheck(it: AppUpdateInfo): Boolean {
        // Codes shorter than seven digits skip the comparison and return false; the groups are the
        // last three digits, the three before them, and everything before those.
        if (it.availableVersionCode().toString().length >= 7) {
            val availableDraftDigit =
                it.availableVersionCode().toString().substring(
                    it.availableVersionCode().toString().length - 3,
                    it.availableVersionCode().toString().length
                ).toInt()
            val availableMajorDigit =
                it.availableVersionCode().toString().substring(
                    it.availableVersionCode().toString().length - 6,
                    it.availableVersionCode().toString().length - 3
                ).toInt()

            val availableMinorDigit =
                it.availableVersionCode().toString().substring(
                    0,
                    it.availableVersionCode().toString().length - 6
                ).toInt()


            // For 1005001 these substrings give draftDigit 1 (from "001"), majorDigit 5 (from
            // "005") and minorDigit 1 (from "1").
            val draftDigit =
                1005001.toString()
                    .substring(4, 1005001.toString().length).toInt()
            val majorDigit =
                1005001.toString().substring(1, 4).toInt()
            val minorDigit =
                1005001.toString().substring(0, 1).toInt()

            // Example: an available code of 1006000 splits into minor 1, major 6 and draft 0, and
            // 6 > 5 returns true; 1005002 gives major 5 and minor 1, so it returns false.
            if (availableMajorDigit > majorDigit || availableMinorDigit > minorDigit) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Checks the install status each time the activity resumes, so a download that is already
     * complete is installed here as well as from onStateUpdate.
     */
    override fun onResume() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(
                object : OnSuccessListener<AppUpdateInfo?> {
                    override fun onSuccess(appUpdateInfo: AppUpdateInfo?) {
                        if (appUpdateInfo?.installStatus() == InstallStatus.DOWNLOADED) {
                            Timber.i("AppUpdateImpl in onResume, download complete")
                            appUpdateManager.completeUpdate()
                        } else {
                            Timber.i("AppUpdateImpl ${appUpdateInfo?.installStatus()}")
                        }
                    }
                }
            )
    }

    /**
     * A null info does nothing; otherwise Play shows its flexible update UI and reports back
     * through the activity result with REQUEST_CODE_FLEXI_UPDATE.
     */
    override fun startForInAppUpdate(updateInfo: AppUpdateInfo?, activity: Activity) {
        if (updateInfo != null) {
            appUpdateManager.startUpdateFlowForResult(
                updateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                REQUEST_CODE_FLEXI_UPDATE
            )
        }
    }

    /**
     * Holds the info from the last successful check in create and stays null until then.
     */
    private var updateInfo: AppUpdateInfo? = null

    private lateinit var context: MainActivity


    /**
     * Only the flexible update request code is handled, and only the cancel and OK results show a
     * toast; any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_FLEXI_UPDATE) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    val toast = Toast.makeText(context, "CANCELED", Toast.LENGTH_SHORT)
                    toast.show()
                }

                Activity.RESULT_OK -> {
                    val toast = Toast.makeText(context, "OK", Toast.LENGTH_SHORT)
                    toast.show()

                }
            }
        }
    }

    /**
     * Called by the AppUpdateManager for each install state change while this listener is
     * registered; completeUpdate installs the downloaded update.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Timber.i("AppUpdateImpl download complete")
            appUpdateManager.completeUpdate()
        }
    }

    companion object {
        /**
         * Links the flow started in startForInAppUpdate to the check in onActivityResult.
         */
        private const val REQUEST_CODE_FLEXI_UPDATE = 17362
    }


}
