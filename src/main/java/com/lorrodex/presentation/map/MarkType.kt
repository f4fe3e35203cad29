package com.lorrodex.presentation.map

import com.google.android.gms.maps.model.LatLng

/**
 * A mark the map screen places: a car at [Car.latLng], drawn with its tariff icon from [Car.iconUrl].
 */
sealed class MarkType {
    data class Car(
        val latLng: LatLng,
        val id: Int,
        val isApproachingCar: Boolean,
        val iconUrl: String
    ) : MarkType()
}
