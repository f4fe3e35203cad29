/*
 * An error callback that discards any throwable without logging or rethrowing it.
 */
package com.lorrodex.presentation.map

internal object ServicesPriceErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore error
    }
}
