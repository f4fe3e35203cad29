/*
 * Produces the device's current address as an RxJava Single. The Single fails at once when GPS is
 * off or when the first permission in MapFragment.permissions is not granted. Otherwise it asks
 * the view model's fused location client for the last known location. A successful result goes to
 * LastLocationSuccessListener, which hands the location and this emitter back to the view model to
 * finish the Single.
 */
package com.lorrodex.presentation.map

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lorrodex.common.isGPSEnabled
import com.lorrodex.presentation.map.data.MapAddress
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class CurrentLocationSubscriber(
        val viewModel: MapViewModel
) : SingleOnSubscribe<MapAddress> {

    override fun subscribe(emitter: SingleEmitter<MapAddress>) {
        if (!isGPSEnabled(viewModel.application)) {
            emitter.onError(IllegalStateException("GPS is not enabled"))
            // Returning here stops the permission check from running after the emitter has already
            // failed.
            return
        }
        if (ContextCompat.checkSelfPermission(viewModel.application, MapFragment.permissions[0])
                != PackageManager.PERMISSION_GRANTED) {
            emitter.onError(IllegalStateException("Application doesn't have location permission"))
        } else {
            val lastLocation = viewModel.fusedLocationClient.lastLocation
            lastLocation.addOnSuccessListener(LastLocationSuccessListener(this, emitter))
            // Two failure listeners are attached: this one only logs, and the next one fails the
            // Single with the same exception.
            lastLocation.addOnFailureListener(LocationFailureLogger)
            lastLocation.addOnFailureListener { emitter.onError(it) }
        }
    }
}
