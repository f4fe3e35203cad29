/*
 * An error callback that logs any throwable through Timber at error level.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object FoundDriverErrorLogger2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
