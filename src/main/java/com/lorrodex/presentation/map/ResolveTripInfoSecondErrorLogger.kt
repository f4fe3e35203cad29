/*
 * A second error handler for trip info resolution, also delegating to Timber.e.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object ResolveTripInfoSecondErrorLogger : (Throwable) -> Unit by (Timber::e)
