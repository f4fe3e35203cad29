/*
 * Shows each new price in the sheet's price label and icon through the fragment's setPrice, using
 * the state's discount flag and estimated payment, then passes the price on unchanged so that
 * later steps get the same value.
 */
package com.lorrodex.presentation.map

import com.lorrodex.databinding.IncludeBottomSheetSearchBinding
import com.lorrodex.presentation.map.data.ScreenState

import io.reactivex.functions.Function

internal class PriceLabelUpdater(
    private val binding: IncludeBottomSheetSearchBinding,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Function<Int, Int> {
    override fun apply(it: Int): Int {
        fragment.setPrice(
            state.data.isWithDiscount,
            state.data.estimatedPayment,
            binding.priceLabel,
            it,
            binding.priceIcon
        )
        return it
    }
}
