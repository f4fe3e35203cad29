/*
 * Receives route lookup results requested by UpdateArrivalInfoAction and posts an arrival estimate
 * for the trip's first coordinate through its view model, using the route duration as the time.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.responses.RouteResponseOCM
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Consumer

internal class EstimatedArrivalConsumer(private val action: UpdateArrivalInfoAction) : Consumer<RouteResponseOCM> {

    override fun accept(ocm: RouteResponseOCM) {
            if (ocm.isSuccess!!) {
                // Failed lookups post nothing, and this state check also drops results that arrive
                // after the screen has left FoundDriver.
                if (action.viewModel.currentScreenState is ScreenState.FoundDriver) {
                    action.viewModel.estimatedArrival.postValue(
                            MapViewModel.EstimatedArrival(
                                    action.trip.coordinates[0],
                                    ocm.routeOCM!!.duration!!.toLong()
                            )
                    )
                }
            }
    }

}
