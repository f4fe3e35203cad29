package com.lorrodex.common

import com.lorrodex.common.utils.isPointInside
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.presentation.map.data.MapAddress
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Validator for map points to make sure they are valid and inside the bounds
 * @property database used for getting bounds from the DB
 * @property disposables used to track all rx subscriptions
 */
class BoundsValidator(private val database: HubDatabase) {

    /**
     * Holds every pending lookup so clear() can cancel them; callbacks of cancelled lookups never
     * run.
     */
    private val disposables = CompositeDisposable()

    data class BoundsVerifierResult(
        val isWithinBounds: Boolean,
        val faultyAddress: MapAddress?
    )

    /**
     * method checks if the single address is inside the bounds if all exists
     * the result is returned by [BoundsVerifierResult] with the a boolean param and the address
     * to mark a problem
     */
    fun isWithinBounds(
        mapAddress: MapAddress?,
        resultCallback: (Boolean, MapAddress?) -> Unit
    ) {
        // A null address counts as inside, and the callback runs at once on the calling thread
        // without reading the database.
        if (mapAddress == null) return resultCallback(true, null)

        // The callback runs on the main thread only when stored bounds exist. With no bounds the
        // filter ends the chain empty, and an error is only logged, so in both cases the callback
        // is not called.
        disposables +=
            database.boundsDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter { it.isNotEmpty() }
                .map { bounds ->
                    isPointInside(mapAddress.toLatLng(), bounds).also { isInside ->
                        Timber.d("Is $mapAddress within bounds: $isInside")
                    }.let { isInside ->
                        if (!isInside)
                            BoundsVerifierResult(isInside, mapAddress)
                        else {
                            BoundsVerifierResult(isInside, null)
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { result -> resultCallback(result.isWithinBounds, result.faultyAddress) }
                )
    }

    /**
     * method checks all addresses passed to params if they exists and if they
     * are inside the bounds. The result is returned by [BoundsVerifierResult]
     * with the a boolean param and the address to mark a problem
     */
    fun isWithinBounds(
        mapAddresses: MutableList<MapAddress?>,
        resultCallback: (Boolean, MapAddress?) -> Unit
    ) {
        // An empty list passes at once. A list of only null entries passes too, but only after the
        // bounds are read.
        if (mapAddresses.isEmpty()) return resultCallback(true, null)

        disposables +=
            database.boundsDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .filter { bounds -> bounds.isNotEmpty() }
                .map { bounds ->
                    // Null addresses are skipped; the first address outside the bounds fails the check
                    var mapAddressToFail: MapAddress? = null
                    // all stops at the first false, so later addresses are neither tested nor
                    // logged.
                    val isWithinBounds = mapAddresses.all { mapAddress ->
                        if (mapAddress == null) {
                            return@all true
                        }
                        isPointInside(mapAddress.toLatLng(), bounds)
                            .also { isInside ->
                                if (!isInside) {
                                    mapAddressToFail = mapAddress
                                    Timber.d("Address is out of bounds: $mapAddress")
                                }
                            }
                    }

                    // faultyAddress is null whenever the check passes.
                    if (isWithinBounds) {
                        BoundsVerifierResult(isWithinBounds, null)
                    } else {
                        BoundsVerifierResult(isWithinBounds, mapAddressToFail)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { result -> resultCallback(result.isWithinBounds, result.faultyAddress) }
                )
    }

    /**
     * Clear all subscriptions. Need to call in order to avoid unnecessary work
     */
    fun clear() {
        // clear() keeps the container usable, so the validator can still run checks afterwards.
        disposables.clear()
    }

}
