/*
 * Map setup step that re-enables scroll and zoom gestures and leaves other UI settings as they
 * are.
 */
package com.lorrodex.presentation.map

import com.google.android.gms.maps.GoogleMap

object OrderSheetMapSetup : (GoogleMap) -> Unit {
    override fun invoke(map: GoogleMap) {
        map.uiSettings.run {
            isScrollGesturesEnabled = true
            isZoomGesturesEnabled = true
        }
    }
}
