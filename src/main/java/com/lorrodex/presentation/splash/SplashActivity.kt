package com.lorrodex.presentation.splash

import android.app.Dialog
import android.content.Intent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lorrodex.presentation.base.BaseActivity
import com.lorrodex.presentation.main.MainActivity

class SplashActivity : BaseActivity() {

    private var errorDialog: Dialog? = null

    /**
     * Runs on every resume, so the Play Services check repeats when the user returns from
     * resolving the error.
     */
    override fun onResume() {
        super.onResume()
        if (checkGoogleServices()) {
            startApplication()
        }
    }

    private fun checkGoogleServices(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                if (errorDialog == null) {
                    // 2404 is the request code of the Play Services error dialog
                    errorDialog = googleApiAvailability.getErrorDialog(this, status, 2404)?.apply {
                        setCancelable(false)
                        // The dialog cannot be cancelled, so dismissing it is the only way out,
                        // and the check runs again on the next resume.
                        setOnDismissListener { errorDialog = null }
                    }
                }
                // The dialog is created once and reused, so a second resume does not show a second
                // copy.
                if (errorDialog?.isShowing != true) {
                    errorDialog?.show()
                }
            }
        }
        return status == ConnectionResult.SUCCESS
    }

    private fun startApplication() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // Launch extras are passed on to MainActivity.
            putExtras(intent)
        })
        finish()
    }
}
