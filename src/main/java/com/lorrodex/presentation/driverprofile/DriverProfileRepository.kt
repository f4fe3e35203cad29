/*
 * Provides a driver's user comments as a paged stream read from the local database, and refills
 * that database from the network. getUserCommentsObservable pages the stored comments in pages of
 * DATABASE_PAGE_SIZE and attaches the caller's boundary callback. updateComments fetches up to
 * NETWORK_PAGE_SIZE comments from an offset, stores them and advances numberOfItems.
 */
package com.lorrodex.presentation.driverprofile

import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import com.lorrodex.network.ApiManager
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.UserComment
import com.lorrodex.presentation.base.BaseRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class DriverProfileRepository @Inject constructor(
    private val database: HubDatabase,
    private val apiManager: ApiManager
) : BaseRepository() {

    private val pagingConfig = PagedList.Config.Builder()
        .setPageSize(DATABASE_PAGE_SIZE)
        .build()

    /**
     * Comments fetched so far: the offset of the last page plus its size, so the next page starts
     * here. It stays 0 until a fetch succeeds.
     */
    var numberOfItems: Int = 0
        private set

    /**
     * A new PagedList is emitted each time the data source built from getAll is invalidated.
     */
    fun getUserCommentsObservable(
        driverId: Int,
        boundaryCallback: PagedList.BoundaryCallback<UserComment>
    ): Observable<PagedList<UserComment>> =
        RxPagedListBuilder(
            database.userCommentsDao()
                .getAll(driverId), pagingConfig
        )
            .setBoundaryCallback(boundaryCallback)
            .buildObservable()

    fun updateComments(driverId: Int, offset: Int? = null): Completable {

        // observeOn puts the database insert in doOnSuccess on the IO scheduler. Errors are logged
        // and still passed on, and the returned Completable drops the response.
        return apiManager.getDriverProfileComments(driverId, NETWORK_PAGE_SIZE, offset)
            .observeOn(Schedulers.io())
            .doOnSuccess { response ->
                database.userCommentsDao()
                    .insertAll(
                        response.comments
                            .map {
                                // Each stored comment is tagged with the requested driverId, after
                                // the fields that the adapter destructures.
                                UserComment(
                                    it.id,
                                    it.name,
                                    it.rating,
                                    it.comment,
                                    it.date,
                                    driverId
                                )
                            })
                // Offset 50 with 30 returned comments gives 80. A first call with no offset and 50
                // comments gives 50.
                numberOfItems = (offset ?: 0) + response.comments.size
                Timber.d("Updating user comments for driver with id: $driverId")
            }
            .doOnError(Timber::e)
            .toCompletable()
    }

    companion object {
        private const val DATABASE_PAGE_SIZE = 10
        private const val NETWORK_PAGE_SIZE = 50
    }
}
