/*
 * Shows the current user's finished trips as a paged list read from the local database, and fills
 * that database from the network. tripsData reads rows in pages of ten. When the database has no
 * rows, or the list reaches its last row, the boundary callback calls getTrips. getTrips fetches
 * fifty trips, posts Load, then Success or Error, to loadState, and passes the trips to
 * insertCompleted, which writes them on an io thread. Every query and insert is keyed by the
 * "current_user" int in shared preferences. A delete removes the trip on the server first and only
 * then in the database, and repeatOrder turns a row of lastItems into a new order on the map
 * screen.
 */
package com.lorrodex.presentation.trips

import android.content.SharedPreferences
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder

import com.lorrodex.common.data.trips.CompletedTrip as CompletedTripDetails
import com.lorrodex.network.ApiManager
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.CompletedTrip
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.map.data.OrderDataModel
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class FinishedTripsViewModel @Inject constructor(
    private val database: HubDatabase,
    private val api: ApiManager,
    private val sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    /**
     * Sent to the network when the list reaches its end; getTrips(offset) uses whatever this holds
     * at that moment, which starts as null.
     */
    var offset: Int? = null

    val loadState = MutableLiveData<StateLoad>(StateLoad.Success)

    private val pagingConfig = PagedList.Config.Builder()
        .setPageSize(DATABASE_PAGE_SIZE)
        .build()

    /**
     * Built once, at construction, so the user id is read from preferences a single time, with -1
     * when no user is stored.
     */
    val tripsData: Observable<PagedList<CompletedTrip>> = RxPagedListBuilder(
        database.completedTripsDao().getAll(sharedPreferences.getInt("current_user", -1)),
        pagingConfig
    )
        .setBoundaryCallback(CompletedBoundaryCallback())
        .buildObservable()

    var recyclerViewState: Parcelable? = null
    var lastItem: Int = 0

    /**
     * Posts Load before the request; on success the state becomes Success before the insert is
     * even started on its background thread.
     */
    fun getTrips(offset: Int? = null) {
        loadState.postValue(StateLoad.Load)
        progress.value = true
        disposables += api.getCompletedTrips(NETWORK_PAGE_SIZE, offset)
            .subscribeBy(
                onError = {
                    handleError(it)
                    loadState.postValue(StateLoad.Error)
                },
                onSuccess = {
                    loadState.postValue(StateLoad.Success)
                    insertCompleted(it.trips)
                    progress.postValue(false)
                }
            )
    }

    /**
     * Fetches the first page, like getTrips with no offset, but leaves loadState untouched.
     */
    fun getTripsBlocking() {
        progress.value = true
        disposables += api.getCompletedTrips(NETWORK_PAGE_SIZE)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = {
                    insertCompleted(it.trips)
                    progress.postValue(false)
                }
            )
    }

    private fun insertCompleted(trips: List<CompletedTripDetails>) {
        // Runs on an io thread because both the wait for the user row and the insert block.
        Completable.fromCallable {
            // The rows refer to the users row, saved once the profile arrives: wait for it.
            database.usersDao().getFlowableUser(sharedPreferences.getInt("current_user", -1)).blockingFirst()
            database.completedTripsDao().insertAll(
                trips.map { CompletedTrip(it.id, it, sharedPreferences.getInt("current_user", -1)) }
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = Timber::e)
    }

    fun deleteTrip(id: Int) {
        // observeOn moves the success handler to an io thread, so the database delete runs there;
        // the local row goes only if the server call succeeds.
        disposables += api.deleteCompletedTrip(id)
            .observeOn(Schedulers.io())
            .doOnSuccess {
                database.completedTripsDao().delete(id)
            }
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { Timber.d("Successfully deleted trip with id: $id") }
            )
    }

    fun sendHelpTime(orderId: Int, type: Int) {
        disposables += api.sendHelpTime(orderId, type)
            .subscribeBy(
                onError = ::handleError
            )
    }

    var lastItems: List<CompletedTrip>? = null
    /**
     * Does nothing when lastItems is unset or position is out of range, e.g. three items and
     * position 3; backwards is passed through to the order builder.
     */
    fun repeatOrder(position: Int, backwards: Boolean) {
        val items = lastItems ?: return
        if (items.size <= position) {
            return
        }

        val repeatOrder = OrderDataModel.CREATOR.fromCompletedTrip(
            items[position].completedTrip,
            backwards
        )

        // fromCompletedTrip can return null, and then no navigation happens.
        if (repeatOrder != null) {
            setAsRoot("map_screen", ScreenState.Order.fromOrder(repeatOrder))
        }
    }

    // Requests more trips from the network when the local list is empty or fully scrolled.
    inner class CompletedBoundaryCallback : PagedList.BoundaryCallback<CompletedTrip>() {
        /**
         * The database has no trips for this user, so the first network page is requested, with no
         * offset.
         */
        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()
            getTrips()
        }

        /**
         * The last cached row was shown; the next network page is requested with the current
         * offset.
         */
        override fun onItemAtEndLoaded(itemAtEnd: CompletedTrip) {
            super.onItemAtEndLoaded(itemAtEnd)
            getTrips(offset)
        }

    }

    companion object {
        /**
         * One network page of 50 fills five database pages of 10.
         */
        private const val DATABASE_PAGE_SIZE = 10
        private const val NETWORK_PAGE_SIZE = 50
    }
}
