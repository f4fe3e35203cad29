/*
 * Backs the debt screen: it loads the debt details, fetches the support email address and opens a
 * mail chooser, pays the debt with a card, and opens support chats in messenger apps. Each network
 * call is an Rx call on api whose subscription is added to disposables. Results are posted to
 * debtData or debtIsPaidData for the view to observe, and errors go to handleError. choseCard
 * opens the payment method screen with a result listener, and repayment takes a card id.
 */
package com.lorrodex.presentation.debt

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener

import com.lorrodex.network.ApiManager
import com.lorrodex.network.responses.DebtBlockingResponse
import com.lorrodex.presentation.base.BaseAndroidRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.map.data.PickPaymentMethodModel

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

/**
 * sharedPreferences and router are only passed on to the base class; api is the one dependency
 * this class keeps.
 */
class DebtViewModel @Inject constructor(
    private val api: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager,
    application: Application
) : BaseAndroidRoutableViewModel(application, sharedPreferences, router) {

    /**
     * Holds the last debt details received; postValue lets the Rx callback set it from any thread,
     * and observers are notified on the main thread.
     */
    val debtData = MutableLiveData<DebtBlockingResponse>()
    /**
     * Posted as true only when payForDebt succeeds and never set to false here, so observers see
     * either no value or true.
     */
    val debtIsPaidData = MutableLiveData<Boolean>()


    fun getDebtInfo() {
        disposables += api.getDebtBlockingInfo().subscribeBy(
            onSuccess = { response -> debtData.postValue(response) },
            onError = this::handleError
        )
    }

    /**
     * The view is used only for its context, once the support address arrives.
     */
    fun getSupport(view: View) {
        disposables += api.requestHelpEmail().subscribeBy(
            onSuccess = { response -> startEmailClient(view, response.email) },
            onError = this::handleError
        )
    }

    private fun startEmailClient(view: View, email: String) {
        try {
            val emailContent = "Device model: ${Build.MODEL}\nAndroid version: ${Build.VERSION.RELEASE}\n" +
                    "App version: 1.005.001"
            // ACTION_SENDTO with a mailto URI is answered by email apps; the recipient and body
            // are passed as query parameters.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data =
                    Uri.parse("mailto:?body=$emailContent&to=$email")
            }
            ContextCompat.startActivity(
                view.context,
                Intent.createChooser(emailIntent, "Send mail"),
                null
            )
        } catch (e: ActivityNotFoundException) {
            // If no activity takes the chooser, the error is only logged and the user sees no
            // message.
            Timber.e(e)
        }
    }

    fun repayment(cardId: Int) {
        disposables += api.payForDebt(cardId).subscribeBy(
            onSuccess = { debtIsPaidData.postValue(true) },
            onError = this::handleError
        )
    }

    /**
     * Opens the payment method screen by its route key with request code 0; the picked result is
     * delivered to listener, not to this view model.
     */
    fun choseCard(listener: ResultListener) {
        navigateForResult(
            "payment_way_screen",
            PickPaymentMethodModel(true, null),
            0,
            listener
        )
    }

    /**
     * Checks the main client package first, then the alternative one. If either is installed, the
     * bot's username deep link is opened; otherwise the store page is opened. A
     * NameNotFoundException from the second check escapes the inner catch and reaches the outer
     * one.
     */
    fun openTelegram(context: Context) {
        // Используем новый Intent для поиска чат бота по НИКу в телеграме
        val appUri = try {
            try {
                context.packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES)
            } catch (e: PackageManager.NameNotFoundException) {
                // Fall back to the alternative Telegram client
                context.packageManager.getPackageInfo("org.thunderdog.challegram", PackageManager.GET_ACTIVITIES)
            }
            Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleHelpBot"))
        } catch (exc: PackageManager.NameNotFoundException) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger&hl=uk&gl=US"))
        }
        ContextCompat.startActivity(context, appUri, null)
    }

    /**
     * Uses the same check as openTelegram with a single package: the chat deep link if the app is
     * installed, the store page if not.
     */
    fun openViber(context: Context) {
        val appUri = try {
            context.packageManager.getPackageInfo("com.viber.voip", PackageManager.GET_ACTIVITIES)
            Intent(Intent.ACTION_VIEW, Uri.parse("viber://pa?chatURI=examplehelpbot"))
        } catch (exc: PackageManager.NameNotFoundException) {
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.viber.voip"))
        }
        ContextCompat.startActivity(context, appUri, null)
    }

    fun openMessanger(context: Context) {
        // Opens the web link directly, with no installed-app check and no catch.
        val main = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/examplepage"))
        ContextCompat.startActivity(context, main, null)
    }
}
