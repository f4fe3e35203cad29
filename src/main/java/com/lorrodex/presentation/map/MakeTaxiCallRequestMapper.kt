/*
 * Turns a resolved MapAddress into the Single returned by viewModel.repository.makeTaxiCall. It
 * bundles the constructor arguments with the view model's current destination, services, timing,
 * payment, bonus and price-increase state. The incoming address supplies only the user
 * coordinates, while the trip origin is always the constructor's `from`.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.data.taxicall.User
import com.lorrodex.network.MakeTaxiCallResponse
import com.lorrodex.presentation.map.data.MapAddress

import io.reactivex.Single
import io.reactivex.functions.Function

internal class MakeTaxiCallRequestMapper(
    private val from: MapAddress,
    private val viewModel: MapViewModel,
    private val comment: String?,
    private val friendName: String?,
    private val friendNumber: String?,
    private val force: Boolean,
) : Function<MapAddress, Single<MakeTaxiCallResponse>> {
    /**
     * The view-model values are read each time apply runs rather than at construction, so they
     * reflect state at subscription time; a null estimated price sends 0 as the increase.
     */
    override fun apply(it: MapAddress): Single<MakeTaxiCallResponse> =
        viewModel.repository.makeTaxiCall(
            MapRepository.MakeTaxiCallData(
                from,
                viewModel._destination,
                viewModel.isInTown(),
                viewModel.carArrival(),
                viewModel._selectedServices,
                comment,
                User(
                    it.latitude,
                    it.longitude,
                    friendName,
                    friendNumber
                ),
                viewModel.getPayment(),
                viewModel.isBonusEnabled(),
                force,
                viewModel.carIdType,
                viewModel.estimatedPrice.value?.increasedPriceBy ?: 0
            )
        )
}
