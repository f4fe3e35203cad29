/*
 * Cancels the current order when invoked: it collapses the fragment's found-driver sheet and then
 * asks the view model to cancel with the stored CancelOrderDataModel.
 */
package com.lorrodex.presentation.map

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.databinding.FoundDriverSheetBinding
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel

class CancelOrderCallback(
    private val model: CancelOrderDataModel,
    private val driver: Driver,
    private val binding: FoundDriverSheetBinding,
    private val fragment: MapFragment,
    private val trip: NewTrip
) : (Any?) -> Unit {
    /**
     * The argument is ignored, so any value, null included, triggers the same cancel.
     */
    override fun invoke(p1: Any?) {
        fragment.foundDriverSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        fragment.viewModel.cancelOrder(model)
    }
}
