/*
 * Logs any Throwable given to it at debug level by delegating to Timber.d.
 */
package com.lorrodex.presentation.map

import kotlin.Unit

import timber.log.Timber

internal object OrderSocketErrorLogger : (Throwable) -> Unit by Timber::d
