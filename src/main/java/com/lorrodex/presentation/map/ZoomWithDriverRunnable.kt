/*
 * Zooms the map to fit the trip's first two coordinates and the approaching car, after marking a
 * my-location click, toggling isLocation and stopping the auto-ride camera.
 */
package com.lorrodex.presentation.map

import android.util.Log

import com.lorrodex.presentation.map.data.ScreenState

internal class ZoomWithDriverRunnable(
    private val car: ScreenState,
    private val fragment: MapFragment
) : Runnable {
    override fun run() {
        fragment.lastClickMyLocation = true
        fragment.isLocation = !fragment.isLocation
        fragment.destroyCarAutoRideCamera()
        Log.d("ZOOM", "setZoomWithDriver4")
        // With fewer than two coordinates the flags still change but no zoom happens; the cast
        // throws if car is not FoundDriver.
        if ((car as ScreenState.FoundDriver).tripDetails.coordinates.size >= 2) {
            fragment.setZoomWithDriver(
                car.tripDetails.coordinates[0].latitude,
                car.tripDetails.coordinates[0].longitude,
                car.tripDetails.coordinates[1].latitude,
                car.tripDetails.coordinates[1].longitude,
                fragment.approachingCar?.second?.position?.latitude!!,
                fragment.approachingCar?.second?.position?.longitude!!
            )
        }
    }
}
