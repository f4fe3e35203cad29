/*
 * A completion callback that does nothing, for places where one is required.
 */
package com.lorrodex.presentation.map

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
