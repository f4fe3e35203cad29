/*
 * Maps a new-trip response to a PendingPayment screen state built from its trip; the stateless
 * object is shared by all callers.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.responses.NewTripResponse
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

internal object PendingPaymentMapper: Function<NewTripResponse, ScreenState.PendingPayment> {

    override fun apply(it: NewTripResponse) =
            ScreenState.PendingPayment(
                    it.trip
            )

}
