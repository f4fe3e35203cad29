/*
 * Backs the payment-way screen: it loads the user's cards, starts the add-card flow and opens the
 * promo screen. getCards and addCard each start an API call and add its subscription to the shared
 * disposables. getCards pushes results into one LiveData. addCard shows progress, fetches
 * verification info, then opens the add-card screen for a result and turns the returned Int into a
 * toast or a log entry. paymentMethod is delegated to sharedPreferences under a fixed key.
 */
package com.lorrodex.presentation.paymentway

import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener

import com.lorrodex.R
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.common.utils.string
import com.lorrodex.network.ApiManager
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class PaymentWayViewModel @Inject constructor(
    private val apiManager: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager,
    toaster: Toaster
) : BaseRoutableViewModel(sharedPreferences, router), Toastable by toaster {

    /**
     * The value is read and written through the string delegate over sharedPreferences with the
     * key last_payment_method, so it is not held in this object.
     */
    var paymentMethod: String? by sharedPreferences.string("last_payment_method")

    private val cardsData = MutableLiveData<CardsResponse>()

    /**
     * A new request starts on every call, but the same cardsData instance is always returned, so
     * repeat calls feed the observers that are already attached. postValue is used because the
     * success callback may run off the main thread.
     */
    fun getCards(): LiveData<CardsResponse> {
        disposables += apiManager.getCards().subscribeBy(
            onError = ::handleError,
            onSuccess = {
                cardsData.postValue(it)
            }
        )
        return cardsData
    }

    fun addCard() {
        // This is set with value, so addCard must be called on the main thread. Only the success
        // path shown here clears it, using postValue.
        progress.value = true
        disposables += apiManager.getCardVerificationInfo().subscribeBy(
            onError = ::handleError,
            onSuccess = { response ->
                progress.postValue(false)
                navigateForResult("add_card_screen", response.paymentInfo, resultCode = 781, listener = object : ResultListener {
                    override fun onResult(result: Any?) {
                        // Any result that is not an Int is logged as malformed, and no toast is
                        // shown.
                        if (result is Int) {
                            when (result) {
                                //success
                                57 -> {
                                    toast(R.string.card_added_successfully)
                                }
                                //error
                                56 -> {
                                    longToast(R.string.card_verification_error)
                                }
                                else -> Timber.e(IllegalArgumentException("Unknown result type while adding card"))
                            }
                        } else {
                            Timber.e(IllegalArgumentException("Malformed result"))
                        }
                    }
                })
            }
        )
    }

    fun navigateToPromo() {
        navigateTo("promo_screen")
    }
}
