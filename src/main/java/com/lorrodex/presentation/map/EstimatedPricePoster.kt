/*
 * A function that publishes each estimated price response to a LiveData.
 */
package com.lorrodex.presentation.map

import androidx.lifecycle.MutableLiveData
import com.lorrodex.network.EstimatedPriceResponse

internal class EstimatedPricePoster(
    private val estimatedPrice: MutableLiveData<EstimatedPriceResponse?>
) : (EstimatedPriceResponse) -> Unit {
    override fun invoke(it: EstimatedPriceResponse) {
        // postValue can be called from a background thread; the value reaches observers on the
        // main thread.
        estimatedPrice.postValue(it)
    }
}
