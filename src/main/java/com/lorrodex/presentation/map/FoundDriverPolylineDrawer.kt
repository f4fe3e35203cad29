/*
 * Draws a found driver's route on the map. The given points pass through addPoint off the main
 * thread, and the result goes to directionCreate with the fragment's START and ANIMATED polyline
 * options.
 */
package com.lorrodex.presentation.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.utils.addPoint
import com.lorrodex.common.utils.directionCreate
import com.lorrodex.presentation.map.data.PolylineType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FoundDriverPolylineDrawer(
    private val map: GoogleMap,
    private val fragment: MapFragment,
    private val polyline: List<LatLng>?
) {
    suspend fun draw() {
        // addPoint runs on the Default dispatcher, and the rest of draw resumes on the caller's
        // context; a null polyline yields null, so nothing is drawn.
        val newPolyline = withContext(Dispatchers.Default) {
            polyline?.addPoint()
        }

        if (newPolyline != null) {
            // Nothing is drawn unless both option entries exist, which also keeps the !! reads
            // below from throwing.
            if (fragment.polylineOptionsList[PolylineType.START] != null
                && fragment.polylineOptionsList[PolylineType.ANIMATED] != null
            ) {
                map.directionCreate(
                    fragment.resources,
                    newPolyline,
                    fragment.polylineOptionsList[PolylineType.START]!!,
                    fragment.polylineOptionsList[PolylineType.ANIMATED]!!
                )
            }
        }
    }
}
