/*
 * Loads a driver profile by trip id into profileData and exposes a driver's comments as a paged
 * list from the repository, whose boundary callback asks the repository to download more comments.
 * Every subscription goes into the shared disposables, and onCleared also clears the repository.
 */
package com.lorrodex.presentation.driverprofile

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.lorrodex.common.data.DriverProfile
import com.lorrodex.network.ApiManager
import com.lorrodex.persistence.data.UserComment
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class DriverProfileViewModel @Inject constructor(private val api: ApiManager,
                                                 private val repository: DriverProfileRepository,
                                                 sharedPreferences: SharedPreferences,
                                                 router: RoutingManager)
    : BaseRoutableViewModel(sharedPreferences, router) {

    val profileData = MutableLiveData<DriverProfile>()

    /**
     * The boundary callback turns paging events into loads: an empty list fetches without an
     * offset, and reaching the end fetches again using repository.numberOfItems as the offset.
     */
    fun getUserCommentsObservable(driverId: Int): Observable<PagedList<UserComment>> = repository.getUserCommentsObservable(driverId, object : PagedList.BoundaryCallback<UserComment>() {

        override fun onZeroItemsLoaded() {
            disposables += repository
                .updateComments(driverId)
                .subscribeBy(onError = this@DriverProfileViewModel::handleError)
        }

        override fun onItemAtEndLoaded(itemAtEnd: UserComment) {
            disposables += repository
                .updateComments(driverId, repository.numberOfItems)
                .subscribeBy(onError = this@DriverProfileViewModel::handleError)
        }
    })

    /**
     * The parameter is a trip id, not a driver id; postValue lets the result be delivered from a
     * background thread.
     */
    fun getProfile(tripId: Int) {

        val driverProfile = api.getDriverProfile(tripId)

        disposables += driverProfile.subscribeBy(
            onError = this::handleError,
            onSuccess = {
                profileData.postValue(it.profile)
            }
        )
    }

    /**
     * Makes the same call as onZeroItemsLoaded; errors go to handleError and success is only
     * logged.
     */
    fun getComments(driverId: Int) {

        val completable = repository.updateComments(driverId)

        disposables += completable.subscribeBy(
            onError = this::handleError,
            onComplete = {

                Timber.d("Updated user comments for driver with id: $driverId")
            }
        )
    }

    override fun onCleared() {
        super.onCleared()

        repository.clear()
    }
}
