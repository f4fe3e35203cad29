/*
 * Error handler for payment info resolution, delegating each throwable to Timber.e.
 */
package com.lorrodex.presentation.map

import timber.log.Timber

internal object ResolvePaymentInfoErrorLogger : (Throwable) -> Unit by (Timber::e)
