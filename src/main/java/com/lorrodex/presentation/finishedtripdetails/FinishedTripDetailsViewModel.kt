/*
 * Loads, deletes and re-orders a completed trip for FinishedTripDetailsFragment. getTrip publishes
 * the server result into tripData, which the fragment observes. repeatOrder later reads the
 * current value of tripData, so it acts only after a trip has loaded. Every subscription is added
 * to disposables from the base class, and errors go to handleError.
 */
package com.lorrodex.presentation.finishedtripdetails

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.lorrodex.common.data.trips.CompletedTripDetails
import com.lorrodex.network.ApiManager
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.map.data.OrderDataModel
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class FinishedTripDetailsViewModel @Inject constructor(
    private val api: ApiManager,
    private val database: HubDatabase,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {
    val tripData: MutableLiveData<CompletedTripDetails> = MutableLiveData()

    fun getTrip(id: Int) {
        // The result is delivered with postValue, so it reaches tripData from whichever thread the
        // ApiManager call emits on. Only the trip field of the response is kept.
        disposables += api.getCompletedTrip(id)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    tripData.postValue(it.trip)
                }
            )
    }

    /**
     * The local row is deleted on an IO thread, and only after the server confirms the deletion.
     * The chain then switches to the main thread so that back() can leave the screen.
     */
    fun deleteTrip(id: Int) {
        disposables += api.deleteCompletedTrip(id)
            .observeOn(Schedulers.io())
            .doOnSuccess { database.completedTripsDao().delete(id) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    Timber.d("Successfully deleted trip with id: " + id)
                    back()
                }
            )
    }

    fun sendHelpTime(orderId: Int, type: Int) {
        disposables += api.sendHelpTime(orderId, type)
            .subscribeBy(onError = ::handleError)
    }

    fun goToDriverProfile(){
        navigateTo("driver_profile_screen")
    }

    /**
     * Does nothing while tripData is empty. Otherwise the map screen becomes the new root, with an
     * order built from the trip and reversed when backwards is true.
     */
    fun repeatOrder(backwards: Boolean) {
        tripData.value?.let {
            setAsRoot(
                "map_screen",
                ScreenState.Order.fromOrder(OrderDataModel.fromCompletedTripDetails(it, backwards))
            )
        }
    }
}
