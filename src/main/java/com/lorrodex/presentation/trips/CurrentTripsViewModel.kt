/*
 * Loads the new trips from ApiManager, sorts them and publishes the sorted list through the trips
 * LiveData for the fragment to observe. The subscription is added to the inherited disposables,
 * and failures go to the inherited handleError.
 */
package com.lorrodex.presentation.trips

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.lorrodex.common.ArrivalType
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class CurrentTripsViewModel @Inject constructor(
    private val api: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    val trips: MutableLiveData<List<NewTrip>> = MutableLiveData()

    // Trips arriving now come first, the rest are ordered by preliminary time
    private val comparator = Comparator<NewTrip> { object1, object2 ->
        val o1 = object1.arrival.carArrival == ArrivalType.NOW.code
        val o2 = object2.arrival.carArrival == ArrivalType.NOW.code

        // Two trips that both arrive now compare equal, and sortedWith is stable, so these trips
        // keep the order the API returned.
        if (o1 && o2) return@Comparator 0
        if (o1 && !o2) return@Comparator -1
        if (!o1 && o2) return@Comparator 1

        // A missing preliminary time counts as 0. For example, NOW, a trip at 500 and a trip with
        // no time sort as NOW, no time, then 500.
        val startTime1 = object1.arrival.preliminaryTime ?: 0L
        val startTime2 = object2.arrival.preliminaryTime ?: 0L

        return@Comparator when {
            startTime1 < startTime2 -> -1
            startTime1 > startTime2 -> 1
            else -> 0
        }
    }

    fun loadTrips() {
        disposables += api.getNewTrips().subscribeBy(
            onError = ::handleError,
            onSuccess = {
                trips.postValue(it.trips.sortedWith(comparator))
            }
        )
    }
}
