/*
 * Logs a Throwable's message at error level under the tag "BeepSound" and skips any throwable
 * whose message is null.
 */
package com.lorrodex.presentation.map

import android.util.Log

import kotlin.Unit

internal object SearchForDriverMessageLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val message = it.message
        if (message != null) {
            Log.e("BeepSound", message)
        }
    }
}
