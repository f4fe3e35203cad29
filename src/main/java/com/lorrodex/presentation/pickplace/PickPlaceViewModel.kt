/*
 * Backs a place-picking screen: it turns typed text into autocomplete suggestions, loads recent
 * addresses, and collects an origin plus a list of destinations to return to the caller.
 * Autocomplete first asks the fused location client for the last known location when fine-location
 * permission is held, then queries the repository and posts the results to LiveData for the UI.
 * Picked addresses arrive through setResult, which sends FROM to origin and TO to
 * updateDestination, whose behaviour depends on modifyDestinationState. That state is lateinit, so
 * it must be assigned before a TO pick, updateDestination or pickFromFavorites runs.
 * exitWithResult checks the origin's bounds before closing the screen with a PickPlaceResult.
 */
package com.lorrodex.presentation.pickplace

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener
import com.annimon.stream.Stream
import com.google.android.gms.location.FusedLocationProviderClient
import com.lorrodex.R
import com.lorrodex.common.BoundsValidator
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.utils.permissionsAlreadyGranted
import com.lorrodex.persistence.data.CachedAddress
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.favoriteaddresses.PickFavoritePlaceRequest
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState
import com.lorrodex.presentation.pickplace.data.PickPlaceResult
import com.lorrodex.presentation.pickplace.data.PlaceType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class PickPlaceViewModel @Inject constructor(private val repository: PickPlaceRepository,
                                             private val sharedPreferences: SharedPreferences,
                                             private val boundsValidator: BoundsValidator,
                                             private val locationClient: FusedLocationProviderClient,
                                             internal val application: Application,
                                             routingManager: RoutingManager,
                                             toaster: Toaster)
    : BaseRoutableViewModel(sharedPreferences, routingManager), Toastable by toaster {

    /**
     * Forwarded to the favorites screen inside the PickPlaceRequest built by pickFromFavorites.
     */
    var isInTown: Boolean = false

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var modifyDestinationState: ModifyDestinationState
    var origin: MapAddress? = null
    var isDataValid = true

    /**
     * Ordered destinations; updateDestination only appends to the list or replaces its last entry.
     */
    var destination = mutableListOf<MapAddress>()

    /**
     * Each emission carries the place type, the filtered places and the query text they belong to,
     * so an observer can match results to the field that asked.
     */
    val suggestedPlaces = MutableLiveData<Triple<PlaceType, List<PlaceOSM>, String>>()
    /**
     * Same shape as suggestedPlaces, but the posted list is not filtered.
     */
    val suggestedPlacesObject = MutableLiveData<Triple<PlaceType, List<PlaceOSM>, String>>()
    val recentAddresses = MutableLiveData<List<CachedAddress>>()

    fun autocomplete(type: PlaceType, addressText: CharSequence) {
        if(permissionsAlreadyGranted(application, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The location can be null, in which case null coordinates go to the query, as without
            // permission; if the task fails, no query runs.
            locationClient.lastLocation.addOnSuccessListener { location ->
                getAutocomplete(type, addressText.toString(), location?.latitude, location?.longitude)
            }
        } else {
            // Without permission the query gets no position.
            getAutocomplete(type, addressText.toString(), null, null)
        }
    }

    fun autocompleteObject(type: PlaceType, addressText: CharSequence) {
        if(permissionsAlreadyGranted(application, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationClient.lastLocation.addOnSuccessListener { location ->
                getAutocompleteObject(type, addressText.toString(), location?.latitude, location?.longitude)
            }
        } else {
            getAutocompleteObject(type, addressText.toString(), null, null)
        }
    }

    fun pickFromFavorites(focus: Focus) {
        // The destination list is copied into a new array, so later edits to the list do not
        // change this request.
        val data = PickPlaceRequest(
                modifyDestinationState,
                focus,
                origin,
                destination.toTypedArray(),
                isInTown
        )

        navigateForResult(
                "favorite_addresses_screen",
                PickFavoritePlaceRequest(true, data),
                0,
                ResultListener {
                    // The result is only logged; no state here changes when the favorites screen
                    // returns.
                    Timber.d("Do nothing")
                }
        )
    }

    fun getRecentAddresses(fromAddress: String) {
        // Runs on the io scheduler, so results are sent with postValue. The first cached address
        // whose title appears inside fromAddress is dropped: with fromAddress "Home, Main St 5",
        // an entry titled "Home" is removed. Entries with a null title never match.
        disposables += repository.getRecentAddresses()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = {
                        val list = it.toMutableList()
                        val address = it.firstOrNull { address -> address.title?.let { title -> fromAddress.contains(title) } == true }
                        address?.let { list.remove(address) }
                        recentAddresses.postValue(list)
                    }
                )
    }

    fun setResult(focus: Focus,
                  street: String?,
                  houseNumber: String?,
                  city: String?,
                  region: String?,
                  address: String,
                  lat: Double,
                  lon: Double,
                  title: String?,
                  subtitle: String?,
                  porch: String? = null) {

        val mapAddress = MapAddress(focus, street, houseNumber, city, region, address, lat, lon,
                title = title, subtitle = subtitle, porch = porch)
        // A focus other than FROM or TO leaves origin and destinations unchanged.
        when (focus) {
            Focus.FROM -> origin = mapAddress
            Focus.TO -> updateDestination(mapAddress)
            else -> {
            }
        }
    }

    /**
     *      IF [ModifyDestinationState.ADD_NEW] addAddress to the list of destinations
     *      ELSE IF [ModifyDestinationState.MODIFY_EXISTING] replace last destination for a new address
     */
    fun updateDestination(address: MapAddress) {
        when (modifyDestinationState) {
            // After the append, the state switches to MODIFY_EXISTING, so later picks replace the
            // new entry: [A] plus B gives [A, B], then C gives [A, C].
            ModifyDestinationState.ADD_NEW -> {
                destination.add(address)
                modifyDestinationState = ModifyDestinationState.MODIFY_EXISTING
            }
            ModifyDestinationState.MODIFY_EXISTING -> {
                // With an empty list the address is appended, so the replace never indexes
                // position -1.
                if (destination.isNotEmpty()) {
                    destination[destination.size - 1] = address
                } else {
                    destination.add(address)
                }
            }
            else -> {
                //do nothing
            }
        }
    }

    fun getAddressesHistory() {
        // The success result is only logged, and no scheduler is chosen here.
        disposables += repository.getAddressHistory()
                .subscribeBy(
                        onError = this::handleError,
                        onSuccess = {
                            Timber.d("weregthyr: ${it.data}")
                        }
                )
    }

    fun exitWithResult(isInTown: Boolean = false) {
        // The validator's callback reports validity and an address. When valid, the screen closes
        // with request code 10, and an in-town result carries an empty destination array.
        boundsValidator.isWithinBounds(origin) { isValid, address ->
            when (isValid) {
                true -> {
                    val destinations = if (isInTown) emptyArray<MapAddress>() else destination.toTypedArray()
                    val result = PickPlaceResult(origin, destinations, isInTown)
                    exitWithResult(10, result)
                }
                false -> {
                    // The street passed to the toast may be null.
                    toast(R.string.address_is_not_supported, address?.street)
                }
            }
        }
    }

    private fun getAutocomplete(type: PlaceType, text: String, lat: Double?, lon: Double?) {
        disposables += repository.autocomplete(text, lat, lon)
                .subscribe({
                    val places = Stream.of(it)
                        .filter { osm -> osm.place == application.getString(R.string.sumy) }.toList()
                    suggestedPlaces.postValue(Triple(type, places, text))
                }, {
                    Timber.e(it)
                })
    }

    private fun getAutocompleteObject(type: PlaceType, text: String, lat: Double?, lon: Double?) {
        // The query text gets ", " appended before it goes to the repository.
        disposables += repository.autocomplete("$text, ", lat, lon)
            .subscribe({
                // removeCity is called with the sumy string on the matching entries, changing them
                // in place; the whole list, non-matching entries included, is then posted.
                Stream.of(it)
                    .filter { osm -> osm.place == application.getString(R.string.sumy) }
                    .forEach { osm -> osm.removeCity(application.getString(R.string.sumy)) }
                suggestedPlacesObject.postValue(Triple(type, it, text))
            }, {
                Timber.e(it)
            })
    }
}
