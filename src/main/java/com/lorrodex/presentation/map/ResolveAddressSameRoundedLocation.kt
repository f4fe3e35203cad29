/*
 * Treats two locations as equal when both latitude and longitude match after the supplied
 * rounding; for example, rounding to three places equates 50.9071 and 50.9074.
 */
package com.lorrodex.presentation.map

import com.google.android.gms.maps.model.LatLng

internal class ResolveAddressSameRoundedLocation(
    private val roundTo: (Double) -> Double
) : (LatLng, LatLng) -> Boolean {

    override fun invoke(first: LatLng, second: LatLng): Boolean =
            roundTo(first.latitude) == roundTo(second.latitude) &&
                roundTo(first.longitude) == roundTo(second.longitude)

}
