/*
 * Passes each Rx item through unchanged and stops the plus-price button's ripple animation as a
 * side effect.
 */
package com.lorrodex.presentation.map

import com.lorrodex.databinding.IncludeBottomSheetSearchBinding
import io.reactivex.functions.Function

private class IvPlusPriceRippleStopper(
    private val binding: IncludeBottomSheetSearchBinding
) : Function<Any, Any> {
    override fun apply(t: Any) = t.also { binding.ivPlusPrice.stopRippleAnimation() }
}
