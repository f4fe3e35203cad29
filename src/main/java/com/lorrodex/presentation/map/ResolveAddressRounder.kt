/*
 * Rounds a coordinate by formatting it with the view model's formatter and parsing the text back,
 * so the precision follows that formatter's pattern.
 */
package com.lorrodex.presentation.map

import com.google.android.gms.maps.model.LatLng

import timber.log.Timber

internal class ResolveAddressRounder(
    private val viewModel: MapViewModel,
    private val location: LatLng
) : (Double) -> Double {

    override fun invoke(value: Double): Double =
            viewModel.formatter.parse(viewModel.formatter.format(value)).toDouble()
                    .also { Timber.d("value: $it") }

}
