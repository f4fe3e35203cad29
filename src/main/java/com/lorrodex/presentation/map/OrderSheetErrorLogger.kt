/*
 * Error consumer that writes the throwable to Timber's error log.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

object OrderSheetErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
