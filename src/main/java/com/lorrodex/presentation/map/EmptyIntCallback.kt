/*
 * An Int success callback that does nothing, used to end a chain.
 */
package com.lorrodex.presentation.map

internal object EmptyIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
