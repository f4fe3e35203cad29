/*
 * Identity Rx mapper that logs each interval tick at info level and returns the tick unchanged.
 */
package com.lorrodex.presentation.map

import io.reactivex.functions.Function
import timber.log.Timber

private object TimerIntervalLogger : Function<Long, Long> {
    override fun apply(it: Long): Long {
        Timber.i("RxViewclicks intervalRange $it")
        return it
    }
}
