/*
 * Error handler that logs only the throwable's message, at info level, with no stack trace.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

private object PriceClickErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.i("RxViewclicks onError " + it.message)
    }
}
