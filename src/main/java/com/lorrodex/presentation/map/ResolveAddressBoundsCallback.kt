/*
 * Receives the bounds check result for an address resolved by ResolveAddressConsumer. Inside
 * bounds, it stores the address as the view model's origin and posts true with zero. Outside
 * bounds, it leaves the origin untouched and posts false with the unsupported-region message.
 */
package com.lorrodex.presentation.map

import com.lorrodex.R
import com.lorrodex.presentation.map.data.MapAddress

internal class ResolveAddressBoundsCallback(
    private val consumer: ResolveAddressConsumer,
    private val address: MapAddress
) : (Boolean, MapAddress?) -> Unit {

    override fun invoke(isWithin: Boolean, checkedAddress: MapAddress?) =
            if (isWithin) {
                consumer.viewModel.origin = address
                consumer.viewModel.outOfBounds.postValue(true to 0)
            } else {
                consumer.viewModel.outOfBounds.postValue(
                        isWithin to R.string.region_is_not_supported_by_the_service
                )
            }

}
