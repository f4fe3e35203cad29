/*
 * Error handler for direction requests on map address lists, delegating to Timber.e.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object RequestDirectionsListMapAddressErrorLogger : (Throwable) -> Unit by (Timber::e)
