/*
 * Sends a driver's rating for a trip to the API and then navigates, either back or to the map
 * screen as the new root. It also keeps a pending-payment string and a done-orders counter through
 * delegates bound to shared preferences. Each request's subscription joins the inherited
 * disposables, and a failure goes to handleError without navigating.
 */
package com.lorrodex.presentation.ratetotalcostdriver

import android.content.SharedPreferences
import com.lorrodex.common.utils.int_
import com.lorrodex.common.utils.string
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class RateTotalCostDriverViewModel @Inject constructor(
    private val api: ApiManager,
    private val sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {
    var pendingPayment by sharedPreferences.string("PENDING_PAYMENT", "")
    var doneOrdersCount by sharedPreferences.int_("done_orders_count", 0)

    fun need() {
        pendingPayment = "" // reset payment
    }

    /**
     * The comment may be null. Only on success, backAfterRate picks back() over resetting the
     * stack to the map screen.
     */
    fun rate(id:Int, rate: Int, comment: String?, backAfterRate: Boolean) {
        disposables += api.rateTrip(id, rate, comment).subscribeBy(
            onError = { handleError(it) },
            onSuccess = {
                if (backAfterRate)
                    back()
                else returnToMapScreen()
            }
        )
    }

    /**
     * Same flow as the other overload, but calls rateTrip with the trip id alone.
     */
    fun rate(id: Int, backAfterRate: Boolean) {
        disposables += api.rateTrip(id).subscribeBy(
            onError = { handleError(it) },
            onSuccess = {
                if (backAfterRate)
                    back()
                else returnToMapScreen()
            }
        )
    }

    fun appendOrdersCount() {
        // Each call reads the stored count and writes it back plus one, so two calls from the
        // default 0 leave 2.
        doneOrdersCount++

    }

    fun returnToMapScreen() {
        setAsRoot("map_screen")
    }
}
