/*
 * Maps a new-trip response to a FoundDriver state that carries the trip together with the timings
 * and coordinate fixed at construction, so every response mapped by one instance reuses those same
 * two values.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.data.Coordinate
import com.lorrodex.network.Message
import com.lorrodex.network.responses.NewTripResponse
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

internal class FoundDriverWithLocationMapper(
        private val timings: Message.Timings,
        private val coordinates: Coordinate
) :
        Function<NewTripResponse, ScreenState.FoundDriver> {

    override fun apply(it: NewTripResponse) =
            ScreenState.FoundDriver(
                    it.trip,
                    timings,
                    coordinates
            )

}
