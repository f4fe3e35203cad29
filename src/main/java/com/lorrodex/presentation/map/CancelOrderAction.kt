/*
 * Callback that ignores its argument and collapses the found-driver sheet. It then asks the map
 * view model to cancel the order described by model.
 */
package com.lorrodex.presentation.map

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel

internal class CancelOrderAction(
    private val model: CancelOrderDataModel,
    private val fragment: MapFragment,
    private val trip: NewTrip,

    ) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(fragment) {
            foundDriverSheet.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.cancelOrder(model)
        }
    }
}
