/*
 * Receives the fused client's last location and forwards it, with the pending emitter, to the view
 * model.
 */
package com.lorrodex.presentation.map

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.lorrodex.presentation.map.data.MapAddress
import io.reactivex.SingleEmitter

internal class LastLocationSuccessListener(
        private val subscriber: CurrentLocationSubscriber,
        private val emitter: SingleEmitter<MapAddress>
) : OnSuccessListener<Location> {

    override fun onSuccess(it: Location?) {
        // A null last location, which the location API may return, goes down the view model's
        // separate null-location path.
        if (it == null) {
            subscriber.viewModel.getCurrentLocationWhenLastLocationNull(emitter)
        } else {
            subscriber.viewModel.getCurrentLocation(emitter, it)
        }
    }
}
