package com.lorrodex.presentation.map

import timber.log.Timber

/**
 * Error handler for address resolution that delegates each throwable to Timber.e.
 */
internal object ResolveAddressErrorLogger : (Throwable) -> Unit by(Timber::e)
