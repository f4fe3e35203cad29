/*
 * Click handler for the location button. If fine-location permission is granted, it runs the
 * fragment's permission check. Otherwise it requests that permission with request code 6780.
 */
package com.lorrodex.presentation.map

import android.Manifest
import android.view.View
import com.lorrodex.common.GpsUtils
import com.lorrodex.common.utils.isPermissionGranted

internal class LocationClickListener(val fragment: MapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when {
            fragment
                .isPermissionGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) -> fragment.checkLocationPermission()

            else -> fragment.requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                6780,
            )
        }
        // This check runs on every click, whatever the permission branch did. If GPS is off,
        // GpsUtils asks to turn it on, so the GPS prompt can appear while the permission request
        // is still pending.
        if (!fragment.isGpsEnabled) {
            GpsUtils(fragment.requireContext())
                .turnGPSOn(GpsStatusListener(this))
        }
    }
}
