/*
 * Error handler for trip info resolution that forwards each throwable to Timber.e.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object ResolveTripInfoErrorLogger : (Throwable) -> Unit by (Timber::e)
