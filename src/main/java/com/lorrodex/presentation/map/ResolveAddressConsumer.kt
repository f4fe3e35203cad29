/*
 * Handles a reverse-geocoded place for a map location. A failed lookup posts an unnamed-road
 * message. A successful one strips the city name, builds a FROM address and hands it to the bounds
 * validator, whose ResolveAddressBoundsCallback decides whether it becomes the origin.
 */
package com.lorrodex.presentation.map

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.R
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.presentation.map.data.MapAddress

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class ResolveAddressConsumer(
    val viewModel: MapViewModel,
    private val location: LatLng
) : Consumer<PlaceOSM> {

    override fun accept(osm: PlaceOSM) {
            if (osm.error) {
                viewModel.outOfBounds.postValue(false to R.string.unnamed_road)
            } else {
                val city = viewModel.application.getString(R.string.sumy)
                // Strips the localized city name from the place before its fields are read into
                // the address below.
                osm.removeCity(city)
                // An unchanged full address skips the bounds check, so resolving the same spot
                // again posts nothing and leaves the origin as it is.
                if (osm.fullAddress != viewModel._origin?.street) {
                    Timber.d("Resolved $location successfully")
                    val resolved = MapAddress(
                            Focus.FROM,
                            osm.street,
                            osm.number,
                            osm.place,
                            osm.region,
                            osm.fullAddress,
                            location.latitude,
                            location.longitude,
                            title = osm.title,
                            subtitle = osm.subtitle
                    )
                    viewModel.boundsValidator.isWithinBounds(resolved, ResolveAddressBoundsCallback(this, resolved))
                }
            }
    }

}
