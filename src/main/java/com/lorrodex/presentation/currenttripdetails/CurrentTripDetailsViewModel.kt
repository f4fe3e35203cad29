/*
 * Loads one trip for the trip details screen and reports a help-time request for an order. Both
 * calls go through ApiManager, add their subscriptions to the inherited disposables and send
 * failures to handleError.
 */
package com.lorrodex.presentation.currenttripdetails

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.lorrodex.common.CommunicationType
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class CurrentTripDetailsViewModel @Inject constructor(private val api: ApiManager,
                                                      sharedPreferences: SharedPreferences,
                                                      router: RoutingManager) :
    BaseRoutableViewModel(sharedPreferences, router) {

    /**
     * Set with postValue, so the network callback may run on any thread.
     */
    val tripData = MutableLiveData<NewTrip>()

    fun getTrip(tripId: Int) = disposables.plusAssign(
        api.getNewTrip(tripId, 2, 2)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    tripData.postValue(it.trip)
                }
            )
    )

    /**
     * Sends the numeric code of the chosen communication type. A success needs no follow-up.
     */
    fun sendHelpTime(orderId: Int, type: CommunicationType) = disposables.plusAssign(
        api.sendHelpTime(orderId, type.code)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {}
            )
    )


}
