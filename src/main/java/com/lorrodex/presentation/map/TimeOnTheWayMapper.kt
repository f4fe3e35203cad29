/*
 * Ignores the tick value and returns the milliseconds since timings.startTripTime, or 0 when no
 * start time is known. For example, start 1000 and now 4000 give 3000.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.getCurrentTimeInMillis
import com.lorrodex.network.Message
import io.reactivex.functions.Function

internal class TimeOnTheWayMapper(
    private val timings: Message.Timings,
) : Function<Long, Long> {

    override fun apply(it: Long): Long {
        return timings.startTripTime?.let { time ->
            getCurrentTimeInMillis() - time
        } ?: 0L
    }
}
