/*
 * Map step for the order sheet's short timer. It hides the progress bar, shows the price again,
 * and then disposes the fragment's timer subscription.
 */
package com.lorrodex.presentation.map

import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.OrderSheetBinding
import io.reactivex.functions.Function

internal class HideProgressFunction(
    private val binding: OrderSheetBinding,
    private val listener: BottomSheetCallbacks,
) : Function<Long, Unit?> {

    override fun apply(it: Long): Unit? {
        binding.progressBar.disappear()
        binding.orderPrice.show()
        // Disposing here ends the same single-shot subscription that invoked this step, if the
        // fragment still holds it.
        return listener.fragment.disposableTimer?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
            Unit
        }
    }
}
