/*
 * Error handler that logs the whole throwable, stack trace included, at error level through
 * Timber.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

private object TimberErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
