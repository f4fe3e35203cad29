/*
 * Converts elapsed seconds to milliseconds and adds timings.currentTime. For example, tick 3 with
 * currentTime 500 yields 3500.
 */
package com.lorrodex.presentation.map

import com.lorrodex.network.Message
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class TimeInPlaceMapper(
    private val timings: Message.Timings,
) : Function<Long, Long> {

    override fun apply(it: Long) =
        TimeUnit.SECONDS.toMillis(it) + timings.currentTime
}
