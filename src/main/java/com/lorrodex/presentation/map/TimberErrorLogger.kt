/*
 * Shared error callback that logs any Throwable at error level through Timber.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object TimberErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
