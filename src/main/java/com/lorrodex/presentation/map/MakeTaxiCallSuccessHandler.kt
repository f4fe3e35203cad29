/*
 * Handles a successful taxi-call response by building a SearchForDriver screen model and passing
 * it to viewModel.setNewScreenState. Display strings for the pickup and the final destination are
 * built from `from` and the last destination entry. The cost and payment method come from the
 * response, the bonus and minimum price from viewModel.estimatedPrice, and the arrival time and
 * card type from the view model.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.PaymentType
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.network.MakeTaxiCallResponse
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.ScreenState

import kotlin.Unit

internal class MakeTaxiCallSuccessHandler(
    private val from: MapAddress,
    private val viewModel: MapViewModel,
    private val comment: String?,
    private val friendName: String?,
    private val friendNumber: String?,
    private val force: Boolean,
) : (MakeTaxiCallResponse) -> Unit {
    override fun invoke(response: MakeTaxiCallResponse) {
        // Takes the text before the first ", " in the last destination's title; the result is null
        // when the list is empty or the title is null.
        val streetName = viewModel._destination.takeIf { it.isNotEmpty() }?.last()?.title?.split(", ")?.first()
        // For example, title "Main St, 5" with streetName "Main St" yields just the street;
        // otherwise the result is title + ", " + street. With an empty destination list both sides
        // are null, so the result is empty.
        val fullAddressTo = if (streetName == viewModel._destination.lastOrNull()?.streetName) {
            viewModel._destination.lastOrNull()?.street.orEmpty()
        } else {
            viewModel._destination.lastOrNull()?.title + ", " + viewModel._destination.lastOrNull()?.street
        }

        // Applies the same title-versus-streetName rule to the pickup address.
        val streetName2 = from.title?.split(", ")?.first()
        val fullAddressFrom = if (streetName2 == from.streetName) {
            from.street
        } else {
            from.title + ", " + from.street
        }

        // estimatedPrice.value must be non-null by this point, or the !! reads in the payment
        // block throw.
        viewModel.setNewScreenState(
            ScreenState.SearchForDriver(
                ScreenState.SearchForDriverModel(
                    response.orderId,
                    TripCoordinate(
                        from.longitude,
                        from.latitude,
                        fullAddressFrom,
                        0,
                        from.porch
                    ),
                    fullAddressTo,
                    response.estimatedCost,
                    PaymentType.fromInt(response.paymentMethod),
                    CarArrival(
                        viewModel.carArrival().isNow,
                        viewModel.carArrival().time ?: 0L
                    ),
                    EstimatedPayment(
                        response.estimatedCost,
                        viewModel.estimatedPrice.value!!.bonus,
                        viewModel.estimatedPrice.value!!.priceMin,
                    ),
                    viewModel.getCardType()
                )
            )
        )
    }
}
