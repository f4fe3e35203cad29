/*
 * Loads the cancellation reasons for an order status and sends the cancel request through the API,
 * adding each Rx subscription to the inherited disposables. Reasons reach observers through the
 * reasons LiveData. A successful cancel leaves through exitWithResult, and an error from either
 * call goes to handleError.
 */
package com.lorrodex.presentation.cancelorder

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.lorrodex.common.data.CancelReason
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class CancelOrderViewModel @Inject constructor(
        private val api: ApiManager,
        sharedPreferences: SharedPreferences,
        router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    val reasons = MutableLiveData<List<CancelReason>>()

    fun getReasons(statusCode: Int) {
        // postValue lets the list be delivered from a background thread. Each call starts a new
        // request, so calling this twice fetches twice.
        disposables += api.getCancelReasons(statusCode)
                .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { reasons.postValue(it.reasons) }
                )
    }

    fun cancelOrder(orderId: Int, reasonId: Int?, comment: String?) {
        disposables += api.cancelOrder(orderId, reasonId, comment)
                .subscribeBy(
                        onError = { handleError(it) },
                        onSuccess = { exitWithResult(11, null) }
                )
    }
}
