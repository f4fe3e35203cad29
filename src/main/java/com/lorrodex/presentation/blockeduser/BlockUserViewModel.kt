/*
 * Loads the debt-blocking comment for the blocked-user screen and opens support chats in messenger
 * apps. getBlockInfo subscribes to the API call, keeps the subscription in disposables, and posts
 * the comment into blockingData; failures go to handleError. The open methods check for installed
 * packages through PackageManager. They then start either a deep link into the app or its Play
 * Store page.
 */
package com.lorrodex.presentation.blockeduser

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class BlockUserViewModel @Inject constructor(
    private val api: ApiManager,
    prefs: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(prefs, router) {

    /**
     * Filled with postValue, so the subscription may deliver on any thread and observers still get
     * the value on the main thread.
     */
    val blockingData = MutableLiveData<String>()

    /**
     * Each call starts a new request, and a later result replaces the previous comment.
     */
    fun getBlockInfo() {
        disposables += api.getDebtBlockingInfo()
            .subscribe({
                blockingData.postValue(it.comment)
            }, ::handleError)
    }

    // Opens the support bot in Telegram (or the Challegram client); otherwise the Play Store page
    fun openTelegram(context: Context) {
        // This is true only when both Telegram packages throw NameNotFoundException. If either
        // package is installed, the result is false and the tg deep link is used.
        val telegramNotInstalled: Boolean = try {
            context.packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            try {
                context.packageManager.getPackageInfo("org.thunderdog.challegram", PackageManager.GET_ACTIVITIES)
                false
            } catch (e: PackageManager.NameNotFoundException) {
                true
            }
        }
        ContextCompat.startActivity(
            context,
            if (!telegramNotInstalled) {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=Example_Support_Bot")
                )
            } else {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=uk&gl=US")
                )
            }, null
        )
    }

    fun openViber(context: Context) {
        // If getPackageInfo succeeds, the viber deep link is chosen. A missing package falls
        // through to the Play Store page.
        val intent = try {
            context.packageManager.getPackageInfo("com.viber.voip", PackageManager.GET_ACTIVITIES)
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("viber://pa?chatURI=example_support_bot")
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip")
            )
        }

        ContextCompat.startActivity(
            context,
            intent, null
        )
    }

    /**
     * There is no installed-app check here. The https link goes to whichever app or browser the
     * system resolves for it.
     */
    fun openMessanger(context: Context) {
        ContextCompat.startActivity(
            context,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/example")), null
        )

    }
}
