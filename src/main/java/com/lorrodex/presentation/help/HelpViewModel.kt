/*
 * Sends the user from the help screen to outside destinations: web pages, an email client and
 * messaging apps. Each destination is reached by building a view or send-to intent and starting it
 * from the caller's Context. Support mail is asynchronous: requestUrlAndWrite fetches the address
 * through ApiManager and keeps the subscription in the inherited disposables. On success,
 * startEmailClient composes a prefilled message; on failure the error goes to handleError. The
 * messaging methods ask PackageManager whether the app is installed and, if it is not, open its
 * store listing instead.
 */
package com.lorrodex.presentation.help

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.lorrodex.R
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

/**
 * Every Toastable member is delegated to the injected toaster. prefs is kept as a property because
 * startEmailClient reads the saved phone number from it.
 */
class HelpViewModel @Inject constructor(
    private val apiManager: ApiManager,
    private val prefs: SharedPreferences,
    router: RoutingManager,
    toaster: Toaster
) : BaseRoutableViewModel(prefs, router),
    Toastable by toaster {

    fun goToWebsite(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("https://support-site.example/faq-group/dlya-passazhirov")
        intent.data = uri
        ContextCompat.startActivity(view.context, intent, null)
    }

    fun requestUrlAndWrite(view: View) {
        // The rxkotlin += adds the Disposable to disposables so it can be cleared along with the
        // view model. The success lambda captures the view to reach a Context later.
        disposables += apiManager.requestHelpEmail()
            .subscribe(
                { response -> startEmailClient(view, response.email) },
                ::handleError
            )
    }

    private fun startEmailClient(view: View, email: String) {
        try {
            // Prefills diagnostic details for support. The phone number falls back to "none" when
            // the key is absent from prefs.
            val body = "Device model: ${Build.MODEL}\n" +
                    "Android version: ${Build.VERSION.RELEASE}\n" +
                    "App version: 1.005.001\n" +
                    "Phone number: ${prefs.getString("users_phone", "none")}"
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
            val to = Uri.parse("mailto:$email")
            val intent = Intent(Intent.ACTION_SENDTO, to)
            intent.putExtra(Intent.EXTRA_SUBJECT, view.context.getString(R.string.hub_support))
            intent.putExtra(Intent.EXTRA_TEXT, body)
            // The chooser lets the user pick a mail app. If no app can handle the intent, the
            // exception is only logged, so the user sees nothing.
            ContextCompat.startActivity(
                view.context,
                Intent.createChooser(intent,"Send mail"),
                null
            )
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    fun openFAQ(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("https://support-site.example/faq-group/dlya-passazhirov")
        intent.data = uri
        ContextCompat.startActivity(view.context, intent, null)
    }

    fun openPrivacyPolicy(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("https://support-site.example/politika-konfidentsialnosti")
        intent.data = uri
        ContextCompat.startActivity(view.context, intent, null)
    }

    fun openUserAgreement(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("https://support-site.example/usloviya-polzovaniya")
        intent.data = uri
        ContextCompat.startActivity(view.context, intent, null)
    }

     fun openTelegram(context: Context) {
        // getPackageInfo throws NameNotFoundException for an absent package. The first client
        // package is probed, then the alternate one, and finding either gives true.
        val isAppInstalled = try {
            context.packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                context.packageManager.getPackageInfo("org.thunderdog.challegram", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        // If a client is installed, the deep link opens the support bot chat. Otherwise the store
        // listing of the first probed package is opened.
        val intent = if (isAppInstalled) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("tg://resolve?domain=Example_Support_Bot"))
        } else {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + "org.telegram.messenger" + "&hl=uk&gl=US"))
        }
        ContextCompat.startActivity(context, intent, null)
    }

     fun openViber(context: Context) {
        val packageName = "com.viber.voip"
        val isAppInstalled = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        // Same pattern as openTelegram but with a single package: the deep link opens the support
        // chat, and the fallback opens the store listing.
        val intent = if (isAppInstalled) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("viber://pa?chatURI=example_support_bot"))
        } else {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
        }
        ContextCompat.startActivity(context, intent, null)
    }

     fun openMessanger(context: Context) {
        // No install check here: the web link is opened by whichever app handles it.
        val shareIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://m.me/example-support-page"))
        ContextCompat.startActivity(context, shareIntent, null)
    }

}
