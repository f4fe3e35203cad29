/*
 * Loads discounts from the API and publishes each response through LiveData for the promo screen;
 * failures go to handleError.
 */
package com.lorrodex.presentation.discount

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.lorrodex.network.ApiManager
import com.lorrodex.network.responses.DiscountsResponse
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class PromoViewModel @Inject constructor(
    private val api: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {
    /**
     * Set with postValue so the result can be delivered from any thread.
     */
    val discountsData: MutableLiveData<DiscountsResponse> = MutableLiveData()

    fun getDiscounts() {
        // Each call starts a new request whose subscription is kept in disposables.
        disposables += api
            .getDiscounts()
            .subscribeBy(::handleError) { discountsData.postValue(it) }
    }
}
