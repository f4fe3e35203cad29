/*
 * Error handler that logs any throwable through Timber at error level.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

object HubErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
