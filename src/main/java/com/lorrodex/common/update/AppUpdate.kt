/*
 * Contract for an in-app update helper: create starts the update check, and the other methods
 * mirror an activity's resume, result and destroy callbacks.
 */
package com.lorrodex.common.update

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.appupdate.AppUpdateInfo

interface AppUpdate {
    fun create(context: Activity, noNeedUpdate: AppUpdateImpl.NoNeedUpdate)
    fun startForInAppUpdate(updateInfo: AppUpdateInfo?, activity: Activity)
    fun onResume()
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onDestroy()
}
