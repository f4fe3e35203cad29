/*
 * Passes the tariffs from each estimated-price response to the bottom sheet's
 * updatePriceIsChekTime, for updates triggered by the scheduled-time option.
 */
package com.lorrodex.presentation.map

import androidx.lifecycle.Observer
import com.lorrodex.network.EstimatedPriceResponse

internal class TimePriceObserver(private val listener: BottomSheetCallbacks) :
    Observer<EstimatedPriceResponse> {

    override fun onChanged(response: EstimatedPriceResponse) {
        listener.fragment.bottomSheetFragment.updatePriceIsChekTime(response.data.tariffs)
    }
}
