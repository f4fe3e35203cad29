/*
 * Passes events through unchanged, switching the sheet to the offer-to-all text whenever the
 * plus-price button's ripple animation is running at that moment.
 */
package com.lorrodex.presentation.map

import com.lorrodex.databinding.IncludeBottomSheetSearchBinding
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

internal class PlusPriceAnimationCheck(
    private val binding: IncludeBottomSheetSearchBinding,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        if (binding.ivPlusPrice.isRippleAnimationRunning) {
            fragment.setTextWeOfferTheOrderToAllDrivers()
        }
        return it
    }
}
