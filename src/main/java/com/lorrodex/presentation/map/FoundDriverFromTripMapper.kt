/*
 * Maps a new-trip response to a FoundDriver state holding only the trip, unlike
 * FoundDriverWithLocationMapper, which also passes timings and coordinates.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.responses.NewTripResponse
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

internal object FoundDriverFromTripMapper :
        Function<NewTripResponse, ScreenState.FoundDriver> {

    override fun apply(it: NewTripResponse) =
            ScreenState.FoundDriver(it.trip)

}
