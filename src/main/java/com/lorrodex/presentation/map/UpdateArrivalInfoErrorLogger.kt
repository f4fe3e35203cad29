/*
 * Error handler for arrival info updates that passes each throwable to Timber.e.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object UpdateArrivalInfoErrorLogger : (Throwable) -> Unit by (Timber::e)
