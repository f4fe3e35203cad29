/*
 * Sends each Throwable it receives to Timber.e, so it is logged at error level.
 */
package com.lorrodex.presentation.map

import kotlin.Unit

import timber.log.Timber

internal object InitFoundDriverErrorLogger : (Throwable) -> Unit by Timber::e
