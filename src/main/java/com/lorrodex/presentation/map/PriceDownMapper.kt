/*
 * Turns any event into a lowered price by calling the fragment's priceChange with the estimated
 * payment, the current shared price and false.
 */
package com.lorrodex.presentation.map

import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

internal class PriceDownMapper(
    private val price: Ref.IntRef,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Function<Any, Int> {
    /**
     * The shared price is read at each event, so changes made to it elsewhere apply here.
     */
    override fun apply(it: Any) = fragment.priceChange(state.data.estimatedPayment, price.element, false)
}
