/*
 * Recovers from any Throwable by ignoring the error and returning a new MapAddress built from the
 * constructor's `from`, with focus set to Focus.FROM.
 */
package com.lorrodex.presentation.map

import com.lorrodex.presentation.map.data.MapAddress

import io.reactivex.functions.Function

internal class MakeTaxiCallFallback(
    private val from: MapAddress
) : Function<Throwable, MapAddress> {
    override fun apply(it: Throwable): MapAddress =
        MapAddress(
            Focus.FROM,
            from.streetName,
            from.houseNumber,
            from.city,
            from.region,
            from.street,
            from.latitude,
            from.longitude
        )
}
