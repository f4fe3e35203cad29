package com.lorrodex.presentation.map

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.data.Coordinate
import com.lorrodex.common.data.TripCoordinate

/**
 * Both copy latitude and longitude unchanged into a Google Maps LatLng.
 */
internal fun TripCoordinate.getCoordinates() = LatLng(latitude, longitude)

internal fun Coordinate.toLatLng() = LatLng(latitude, longitude)
