/*
 * An error callback that drops every Throwable, so errors are neither logged nor rethrown.
 */
package com.lorrodex.presentation.map

internal object ErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
