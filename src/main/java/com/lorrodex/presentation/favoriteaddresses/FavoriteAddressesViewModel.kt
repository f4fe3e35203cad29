/*
 * Backs a favourite-addresses screen: it refreshes the list from the API into the local database
 * and the LiveData, reads cached rows, and routes to the add, edit and map screens. Removal is
 * deferred. Ids collect in a set, and each scheduleRemoval call restarts one delayed job. When
 * that job fires, every id still in the set is deleted on the server and then locally. Taking an
 * id out of the set before the delay ends keeps it.
 */
package com.lorrodex.presentation.favoriteaddresses

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.lorrodex.R
import com.lorrodex.common.BoundsValidator
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.network.ApiManager
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.FavoriteAddress
import com.lorrodex.presentation.addaddress.AddAddressFragment
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.pickplace.data.PickPlaceResult

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArraySet

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class FavoriteAddressesViewModel @Inject constructor(
        private val database:HubDatabase,
        private val boundsValidator: BoundsValidator,
        private val apiManager: ApiManager,
        private val sharedPreferences: SharedPreferences,
        router: RoutingManager,
        toaster: Toaster) : BaseRoutableViewModel(sharedPreferences, router), Toastable by toaster {

    val addresses = MutableLiveData<List<FavoriteAddress>>()
    /**
     * Changed by callers and read by the delayed job on a background thread. Iteration works on a
     * snapshot, so deleteAddress can remove entries during forEach.
     */
    private val scheduledForRemoval = CopyOnWriteArraySet<Int>()

    fun addAddress() {
        navigateTo("edit_address_screen", Pair(AddAddressFragment.Type.NEW, null))
    }

    fun updateAddresses() {
        // On success the work moves to a coroutine on Dispatchers.Default, because the user wait
        // below blocks its thread.
        disposables += apiManager.getFavoriteAddresses().subscribeBy(onError = this::handleError,
                onSuccess = { managerAddresses ->
                    GlobalScope.launch(Dispatchers.Default) {
                        val dao = database.favoriteAddressesDao()
                        // The rows refer to the users row, saved once the profile arrives: wait for it.
                        database.usersDao().getFlowableUser(sharedPreferences.getInt("current_user", -1)).blockingFirst()
                        // Clearing all rows before inserting drops addresses the server no longer
                        // returns. The same list is then posted, so the UI matches the table.
                        dao.deleteAll()
                        val list = managerAddresses.addresses.map { address ->
                            FavoriteAddress(id = address.id,
                                    name = address.name,
                                    address = address.address,
                                    porch = address.porch,
                                    longitude = address.longitude,
                                    latitude = address.latitude,
                                    userId = sharedPreferences.getInt("current_user", -1))
                        }
                        dao.insertAll(list)
                        addresses.postValue(list)
                    }

                })

    }

    fun populateAddresses() {
        // The DAO read runs on the io scheduler. The result is delivered off the main thread,
        // hence postValue.
        disposables += Single.fromCallable { database.favoriteAddressesDao().getAll() }.subscribeOn(Schedulers.io())
                .subscribeBy(onError = { e -> Timber.e(e) },
                        onSuccess = { list -> addresses.postValue(list) })

    }

    fun backToWithResult(result: PickPlaceResult) {
        val waypoints = mutableListOf<MapAddress?>()
        waypoints.add(result.origin)
        waypoints.addAll(result.destination)
        // Only the origin is checked. Inside bounds, the result goes back to the map screen.
        // Otherwise a toast names the state's street, which may be null.
        boundsValidator.isWithinBounds(result.origin) { isWithin, state ->
            if (isWithin) {
                backToWithResult("map_screen", 10, result)
            } else {
                toast(R.string.address_is_not_supported, state?.street)
            }
        }
    }

    fun editAddress(favoriteAddress: FavoriteAddress) {
        navigateTo("edit_address_screen", Pair(AddAddressFragment.Type.EDIT, favoriteAddress))
    }

    /**
     * Each call cancels the pending job, so the delay restarts from the latest removal. Removals
     * at 0 s and 3 s are both deleted at 8 s.
     */
    fun scheduleRemoval(id: Int) {
        scheduledForRemoval.add(id)
        deleteJob?.cancel()
        deleteJob = GlobalScope.launch {
            delay(DELETE_DELAY.toLong())
            removeScheduled()
        }
    }

    fun removeFromScheduledForRemoval(id: Int) {
        scheduledForRemoval.remove(id)
    }

    fun removeScheduled() {
        scheduledForRemoval.forEach(this::deleteAddress)
    }

    private fun deleteAddress(id: Int) {
        Timber.d("Removing $id")
        // Removed before the request, so a later flush does not send it again.
        scheduledForRemoval.remove(id)
        // The local row is deleted only after the server delete succeeds. An error skips it and
        // goes to handleError.
        apiManager.deleteFavoriteAddress(id).observeOn(Schedulers.io()).flatMapCompletable {
            Completable.fromCallable {
                database.favoriteAddressesDao().delete(id)
            }
        }.subscribeBy(onError = this::handleError,
                onComplete = {
                    Timber.d("Successfully removed: $id")
                })
    }

    /**
     * Holds the single pending flush started by scheduleRemoval.
     */
    var deleteJob: Job? = null

    companion object {
        /**
         * Milliseconds, as passed to delay.
         */
        const val DELETE_DELAY = 5000
    }
}
