/*
 * Identity Rx mapper that logs each minus-price value at info level and returns it unchanged.
 */
package com.lorrodex.presentation.map

import io.reactivex.functions.Function
import timber.log.Timber

private object MinusPriceLogger : Function<Int, Int> {
    override fun apply(it: Int): Int {
        Timber.i("RxViewclicks Map Minus $it ")
        return it
    }
}
