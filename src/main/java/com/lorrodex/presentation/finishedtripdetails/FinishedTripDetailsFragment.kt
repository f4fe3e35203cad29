package com.lorrodex.presentation.finishedtripdetails

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.data.TripCoordinate

/**
 * Converts a trip coordinate to a Maps LatLng, keeping latitude then longitude.
 */
private fun TripCoordinate.getCoordinates() = LatLng(latitude, longitude)
