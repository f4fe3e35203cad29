/*
 * Zooms the map to cover the approaching car and the trip's first coordinate, after marking a
 * my-location click, toggling isLocation and stopping the auto-ride camera.
 */
package com.lorrodex.presentation.map

import android.util.Log

import com.lorrodex.presentation.map.data.ScreenState

internal class ZoomToDriverRunnable(
    private val car: ScreenState,
    private val fragment: MapFragment
) : Runnable {
    override fun run() {
        fragment.lastClickMyLocation = true
        fragment.isLocation = !fragment.isLocation
        fragment.destroyCarAutoRideCamera()
        Log.d("ZOOM", "setZoom6")

        // Throws if approachingCar or its position is null, or if car is not FoundDriver.
        fragment.setZoom(
            fragment.approachingCar?.second?.position?.latitude!!,
            fragment.approachingCar?.second?.position?.longitude!!,
            (car as ScreenState.FoundDriver).tripDetails.coordinates[0].latitude,
            car.tripDetails.coordinates[0].longitude
        )
    }
}
