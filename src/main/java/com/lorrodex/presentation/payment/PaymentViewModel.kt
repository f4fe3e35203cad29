/*
 * Backs the payment screen: it loads the user's cards, deletes a card and starts the add-card
 * flow. Each of these goes through one ApiManager call, whose disposable is added to the shared
 * disposables and whose errors go to handleError. Loaded cards, and the id of each deleted card,
 * are posted to LiveData for the screen to observe. The last chosen payment method is kept in
 * shared preferences as a JSON string, which deleteCard reads and may overwrite with a
 * cash-with-bonus method.
 */
package com.lorrodex.presentation.payment

import android.app.Application
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener
import com.google.gson.Gson
import com.lorrodex.R
import com.lorrodex.common.PaymentType
import com.lorrodex.common.utils.string
import com.lorrodex.network.ApiManager
import com.lorrodex.network.responses.BaseResponse
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseAndroidRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.paymentway.PaymentMethod
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    private val apiManager: ApiManager,
    application: Application,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseAndroidRoutableViewModel(application, sharedPreferences, router) {

    /**
     * Filled with postValue from the network callback, so observers get the latest cards list on
     * the main thread.
     */
    val cardsData = MutableLiveData<CardsResponse>()
    /**
     * Holds the id of the card deleted most recently, posted only after the server confirms the
     * deletion.
     */
    val deleteCardData = MutableLiveData<Int>()
    /**
     * Read and written through the preferences delegate under LAST_PAYMENT_METHOD and holds a
     * PaymentMethod serialized by Gson.
     */
    var paymentMethod by sharedPreferences.string(LAST_PAYMENT_METHOD)

    fun addCard(view: View) {
        // Set with value, which LiveData allows only on the main thread, while the success path
        // clears it with postValue.
        progress.value = true
        disposables += apiManager.getCardVerificationInfo().subscribeBy(
            onError = ::handleError,
            onSuccess = {
                progress.postValue(false)
                navigateForResult(
                    ADD_CARD_SCREEN,
                    it.paymentInfo,
                    ADD_CODE,
                    ResultListener { data ->
                        if (data is Int) {
                            // The add-card screen reports its outcome as one of the two result
                            // codes below, and any other Int is only logged.
                            when (data) {
                                RESULT_CODE_SUCCESS -> {
                                    val messageId = R.string.card_added_successfully
                                    // The toast uses the context of the view passed to addCard,
                                    // captured when the listener was created.
                                    Toast.makeText(view.context, messageId, Toast.LENGTH_SHORT).show()
                                }
                                RESULT_CODE_ERROR -> {
                                    val messageId = R.string.card_verification_error
                                    Toast.makeText(view.context, messageId, Toast.LENGTH_LONG).show()
                                }
                                else -> Timber.e(IllegalArgumentException("Unknown result type while adding card"))
                            }
                        } else {
                            Timber.e(IllegalArgumentException("Malformed result"))
                        }
                    }
                )
            }
        )
    }

    fun getCards() {
        disposables += apiManager.getCards().subscribeBy(
            onError = ::handleError,
            onSuccess = { cardsData.postValue(it) }
        )
    }

    fun deleteCard(id: Int) {
        disposables += apiManager.deleteCard(id).subscribeBy(
            onError = ::handleError,
            onSuccess = {
                deleteCardData.postValue(id)
                val gson = Gson()
                // Only the deleted card's saved method falls back to cash.
                if (gson.fromJson(paymentMethod, PaymentMethod::class.java)?.card?.id == id) {
                    // The replacement has no card and has bonuses on, so the next read gives cash
                    // with bonus instead of the removed card.
                    paymentMethod = gson.toJson(PaymentMethod(PaymentType.CASH_WITH_BONUS, null, true))
                }
            }
        )
    }

    companion object {
        private const val LAST_PAYMENT_METHOD = "last_payment_method"
        private const val ADD_CARD_SCREEN = "add_card_screen"
        /**
         * Request code passed to navigateForResult along with the screen key and the verification
         * info.
         */
        private const val ADD_CODE = 781

        // Result codes delivered by the add card screen
        private const val RESULT_CODE_SUCCESS = 57
        private const val RESULT_CODE_ERROR = 56
    }
}
