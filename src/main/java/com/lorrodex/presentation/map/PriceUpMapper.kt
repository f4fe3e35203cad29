/*
 * Turns any event into a raised price through priceChange, passing the estimated payment, the
 * shared current price and true.
 */
package com.lorrodex.presentation.map

import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class PriceUpMapper(
    private val price: Ref.IntRef,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Function<Any, Int> {
    override fun apply(it: Any) = fragment.priceChange(state.data.estimatedPayment, price.element, true)
}
