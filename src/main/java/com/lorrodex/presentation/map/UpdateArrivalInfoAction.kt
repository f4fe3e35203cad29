/*
 * On each tick, requests a route from the approaching car's current position to the trip's first
 * coordinate. EstimatedArrivalConsumer then turns the reply into an arrival estimate. The tick
 * value itself is not used.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.network.requests.CoordinatesOSM
import com.lorrodex.network.requests.PointsNumOCM

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class UpdateArrivalInfoAction(
        val viewModel: MapViewModel,
        val trip: NewTrip
) : (Long) -> Unit {

    override fun invoke(l: Long) {
        val streetView = viewModel.approachingCar.value

        // With no car position yet, the tick is skipped and no request is sent.
        if (streetView != null) {

            val args = mutableListOf<PointsNumOCM>()
            // The car's position is numbered 0 and the trip's first coordinate is numbered 1 in
            // the request.
            args.add(PointsNumOCM(latitude = streetView.latitude, longitude = streetView.longitude, num = 0))

            args.add(PointsNumOCM(latitude = trip.coordinates[0].latitude, longitude = trip.coordinates[0].longitude, num = 1))
            val requestOCM = CoordinatesOSM(coordinates = args)

            viewModel.repository.getDirectionsOCM(requestOCM)
                    .subscribe(EstimatedArrivalConsumer(this), Consumer { Timber.e(it) })
        }
    }

}
