/*
 * Backs the screen that adds or edits a favourite address. It looks up place suggestions for typed
 * text, publishes them through predictions, and saves new or changed addresses through the API.
 * Suggestions use the device's last known location only when fine location permission is already
 * granted; otherwise the lookup is sent with null coordinates. The save methods without coordinate
 * parameters read selectedPlace, so it must be set first. Each successful save shows a saved toast
 * and navigates back, and every subscription goes into the base class's disposables.
 */
package com.lorrodex.presentation.addaddress

import android.Manifest
import android.app.Application
import android.content.SharedPreferences
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.annimon.stream.Stream
import com.google.android.gms.location.FusedLocationProviderClient
import com.lorrodex.R
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.utils.permissionsAlreadyGranted
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.pickplace.PickPlaceRepository
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

class AddAddressViewModel @Inject constructor(
        private val repo: PickPlaceRepository,
        private val api: ApiManager,
        private val locationClient: FusedLocationProviderClient,
        private val application: Application,
        prefs: SharedPreferences,
        router: RoutingManager,
        toaster: Toaster,
) : BaseRoutableViewModel(prefs, router), Toastable by toaster {

    /**
     * postValue lets the update arrive from whatever thread the repository emits on.
     */
    var predictions = MutableLiveData<List<PlaceOSM>>()
    /**
     * While this is null, createNewAddress and the five-argument updateAddress do nothing.
     */
    var selectedPlace: PlaceOSM? = null
    fun autocomplete(query: String) {
        Timber.tag("autocomplete").d("autocomplete: $query")
        if (permissionsAlreadyGranted(application, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // lastLocation may report null when no fix is available, and the query then goes out
            // with null coordinates.
            locationClient.lastLocation.addOnSuccessListener { location: Location? ->
                getAutocomplete(query, location?.latitude, location?.longitude)
            }
        } else {
            getAutocomplete(query, null, null)
        }
    }

    private fun getAutocomplete(text: String, lat: Double?, lon: Double?) {
        // Errors are only logged, so predictions keeps its previous list.
        disposables += repo.autocomplete(text, lat, lon)
                .subscribe({ list ->
                    // Places in the home city are shown without the city name
                    Stream.of(list)
                            .filter { it.place == application.getString(R.string.sumy) }
                            .forEach {
                                // removeCity runs on the same objects that are then posted, so it
                                // must finish before postValue.
                                it.removeCity(application.getString(R.string.sumy))
                            }
                    predictions.postValue(list)
                }, { Timber.e(it) })
    }

    fun createNewAddress(address: String, name: String?, porch: String?) {
        if (selectedPlace != null) {
            // The !! operators are reached only after the null check above. The returned address
            // id is only logged.
            disposables += api.addFavoriteAddress(address, name, porch, selectedPlace!!.lat, selectedPlace!!.lon)
                    .subscribe({
                        Timber.d("New address id: ${it.addressId}")
                        toast(R.string.saved_address)
                        back()
                    }, ::handleError)
        }
    }

    fun updateAddress(id: Int, address: String, name: String?, porch: String?) {
        if (selectedPlace != null) {
            disposables += api.updateFavoriteAddress(id, address, name, porch, selectedPlace!!.lat, selectedPlace!!.lon)
                    .subscribe({
                        toast(R.string.saved_address)
                        back()
                    }, ::handleError)
        }
    }

    /**
     * This overload takes coordinates directly, so it works whether or not selectedPlace is set.
     */
    fun updateAddress(id: Int, address: String, name: String?, porch: String?, lat: Double, lon: Double) {
        disposables += api.updateFavoriteAddress(id, address, name, porch, lat, lon)
                .subscribe({
                    toast(R.string.saved_address)
                    back()
                }, ::handleError)
    }
}
