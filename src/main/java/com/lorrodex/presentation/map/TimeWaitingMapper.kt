/*
 * Converts elapsed seconds to milliseconds and offsets them by currentTime. For example, 2 seconds
 * from 100 gives 2100.
 */
package com.lorrodex.presentation.map

import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

internal class TimeWaitingMapper(
    private val currentTime: Long,
) : Function<Long, Long> {

    override fun apply(it: Long) = TimeUnit.SECONDS.toMillis(it) + currentTime
}
