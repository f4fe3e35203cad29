/*
 * Error handler for direction requests that hands each throwable to Timber.e.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object RequestDirectionsErrorLogger : (Throwable) -> Unit by(Timber::e)
