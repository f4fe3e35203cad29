/*
 * Identity Rx mapper that writes each price into the shared IntRef, so code outside the stream
 * sees the latest.
 */
package com.lorrodex.presentation.map

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

private class PriceCapture(private val price: Ref.IntRef) : Function<Int, Int> {
    override fun apply(t: Int) = t.also { price.element = it }
}
