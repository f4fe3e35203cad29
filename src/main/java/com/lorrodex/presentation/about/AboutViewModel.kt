/*
 * Handles clicks from the about screen. The privacy policy and user agreement methods each start
 * an ACTION_VIEW intent for a web page from the clicked view's context, while showAppInfo only
 * writes a debug log.
 */
package com.lorrodex.presentation.about

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import javax.inject.Inject
import timber.log.Timber

class AboutViewModel @Inject
constructor(
        sharedPreferences: SharedPreferences,
        router: RoutingManager) : BaseRoutableViewModel(sharedPreferences, router) {

    fun showAppInfo(view: View) {
        Timber.d("show app info")
    }

    fun openPrivacyPolicy(view: View) {
        // Context.startActivity throws ActivityNotFoundException when no installed app can handle
        // the intent.
        Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/politika-konfidentsialnosti")).apply {
            ContextCompat.startActivity(view.context, this, null)
        }
    }


    fun openUserAgreement(view: View) {
        Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/usloviya-polzovaniya")).apply {
            ContextCompat.startActivity(view.context, this, null)
        }
    }
}
