/*
 * Receives estimated-price responses from a LiveData subscription and passes their tariff list to
 * the map fragment's bottom sheet through updatePrice.
 */
package com.lorrodex.presentation.map

import androidx.lifecycle.Observer
import com.lorrodex.network.EstimatedPriceResponse

internal class AnimalPriceObserver(private val listener: BottomSheetCallbacks) :
    Observer<EstimatedPriceResponse> {

    override fun onChanged(response: EstimatedPriceResponse) {
        listener.fragment.bottomSheetFragment.updatePrice(response.data.tariffs)
    }
}
