/*
 * Error predicate for a price-update stream. On each error it restores the displayed price to the
 * order's base price, resets the shared price, and returns the fragment's retryThrowable verdict.
 */
package com.lorrodex.presentation.map

import com.lorrodex.databinding.IncludeBottomSheetSearchBinding
import com.lorrodex.presentation.map.data.ScreenState
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

class RetryPriceUpdatePredicate<T>(
    private val binding: IncludeBottomSheetSearchBinding,
    private val priceRef: Ref.IntRef,
    private val fragment: MapFragment,
    private val state: ScreenState.SearchForDriver
) : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean {
        fragment.retryThrowable(t)
        fragment.setPrice(
            state.data.isWithDiscount,
            state.data.estimatedPayment,
            binding.priceLabel, state.data.price, binding.priceIcon
        )
        // Resets the shared IntRef so anything reading it sees the base price again.
        priceRef.element = state.data.price
        return fragment.retryThrowable(t)
    }
}
