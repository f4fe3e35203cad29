/*
 * Turns map coordinates into MapAddress values for an address picker and publishes them through
 * the resolvedLocation LiveData. getAddress first looks in an in-memory list of earlier results by
 * exact coordinate match and otherwise asks the repository through resolveLocation. Focus.FROM
 * addresses must pass the bounds validator before being posted, while Focus.TO addresses are
 * posted directly. requestCurrentLocation reads the fused provider's last known location inside a
 * coroutine and resolves it the same way. Setting isMoving drops any pending lookup, and onCleared
 * disposes it and clears the validator.
 */
package com.lorrodex.presentation.addresspicker

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.lorrodex.R
import com.lorrodex.common.BoundsValidator
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.common.hasLocationPermission
import com.lorrodex.presentation.base.BaseAndroidViewModel
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.MapRepository
import com.lorrodex.presentation.map.data.MapAddress
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AddressPickerViewModel @Inject constructor(
    private val repo: MapRepository,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val boundsValidator: BoundsValidator,
    @Named("City") private val city: String,
    toaster: Toaster,
    application: Application
) : BaseAndroidViewModel(application), Toastable by toaster {

    var currentAddress: MapAddress? = null

    // Changing the moving state cancels a pending address lookup
    var isMoving: Boolean = false
        set(value) {
            // Disposing before storing means any in-flight lookup is dropped whenever the moving
            // state is assigned, whether it is turning on or off.
            searchDisposable?.dispose()
            field = value
        }

    /**
     * Holds the subscription from the most recent resolveLocation call; each new call overwrites
     * it.
     */
    private var searchDisposable: Disposable? = null
    val resolvedLocation: MutableLiveData<MapAddress> = MutableLiveData()
    /**
     * Entries are added only after a lookup succeeds and, for Focus.FROM, passes the bounds check.
     */
    private var cachedPlaces = ArrayList<MapAddress>()

    fun getAddress(location: LatLng, destination: Focus) {
        Timber.d("Search for location is triggered")
        // Matching uses exact Double equality, so 50.9077 and 50.90770001 are different keys and
        // the second one triggers a fresh repository lookup.
        val address = cachedPlaces.firstOrNull {
            it.latitude == location.latitude && it.longitude == location.longitude
        }
        if (address == null) {
            resolveLocation(location, destination)
        } else {
            when (destination) {
                Focus.FROM -> {
                    // Cached Focus.FROM addresses are checked against the bounds again on every
                    // hit rather than trusted from the earlier pass.
                    boundsValidator.isWithinBounds(address) { isWithinBounds, mapAddress ->
                        if (isWithinBounds) {
                            resolvedLocation.postValue(address)
                        } else {
                            // The toast uses the street of the address handed back by the
                            // validator, which can be null.
                            toast(R.string.address_is_not_supported, mapAddress?.street)
                        }
                    }
                }
                Focus.TO -> resolvedLocation.postValue(address)
                else -> Unit
            }
        }
    }

    private fun resolveLocation(location: LatLng, destination: Focus) {
        searchDisposable = repo.resolveLocation(location).subscribe({
            // An error result is dropped without a toast, a posted value or a cache entry.
            if (it.error) return@subscribe

            // The localized city string is passed to removeCity before any fields are copied into
            // the MapAddress.
            val sumy = application.getString(R.string.sumy)
            it.removeCity(sumy)
            val address = MapAddress(
                streetName = it.street,
                houseNumber = it.number,
                city = it.place,
                region = it.region,
                street = it.fullAddress,
                latitude = location.latitude,
                longitude = location.longitude,
                focus = destination,
                title = it.title,
                subtitle = it.subtitle
            )

            when (destination) {
                Focus.FROM -> {
                    boundsValidator.isWithinBounds(address) { isWithinBounds, mapAddress ->
                        if (isWithinBounds) {
                            resolvedLocation.postValue(address)
                            // Rejected Focus.FROM points are not cached, so tapping the same point
                            // again repeats the lookup and the check.
                            cachedPlaces.add(address)
                        } else {
                            toast(R.string.address_is_not_supported, mapAddress?.street)
                        }
                    }
                }
                Focus.TO -> {
                    resolvedLocation.postValue(address)
                    cachedPlaces.add(address)
                }
                else -> Unit
            }
        }, Timber::e)
    }

    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        // Without location permission nothing runs and resolvedLocation gets no value.
        if (hasLocationPermission(application)) {
            jobs.add(
                GlobalScope.launch {
                    // postValue is used because the coroutine runs off the main thread; the posted
                    // value is null when no address could be found.
                    resolvedLocation.postValue(getCurrentLocation())
                }
            )
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): MapAddress? = suspendCoroutine { cont ->
        val lastLocation = fusedLocationClient.lastLocation
        lastLocation.addOnSuccessListener { location: Location? ->
            location ?: return@addOnSuccessListener cont.resume(null)
            val lng = LatLng(location.latitude, location.longitude)

            // Tracked in disposables rather than searchDisposable, so toggling isMoving does
            // not cancel this lookup.
            disposables += repo.resolveLocation(lng).subscribe({
                // The continuation must be resumed on every path, or the coroutine in
                // requestCurrentLocation would stay suspended.
                if (it.error) return@subscribe cont.resume(null)

                val sumy = application.getString(R.string.sumy)
                it.removeCity(sumy)
                val address = MapAddress(
                    streetName = it.street,
                    houseNumber = it.number,
                    city = it.place,
                    region = it.region,
                    street = it.fullAddress,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    focus = Focus.FROM,
                    title = it.title,
                    subtitle = it.subtitle
                )

                // Unlike getAddress, this result goes through no bounds check and is not added to
                // the cache.
                cont.resume(address)
            }, {
                Timber.e(it)
                cont.resume(null)
            })
        }

        // A failed location request also resumes with null, so the caller posts null.
        lastLocation.addOnFailureListener { e ->
            Timber.e(e, "Last known location request failed: ${e.localizedMessage}")
            cont.resume(null)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // searchDisposable is tracked apart from disposables, so it is disposed here explicitly.
        searchDisposable?.dispose()
        boundsValidator.clear()
    }
}
