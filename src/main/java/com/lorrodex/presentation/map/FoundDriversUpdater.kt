/*
 * Passes each ticker value on unchanged while logging it and switching the search sheet text on a
 * ten-tick cycle.
 */
package com.lorrodex.presentation.map

import android.util.Log

import com.lorrodex.R

import io.reactivex.functions.Function

internal class FoundDriversUpdater(
    private val countCarFound: Int,
    private val carsObserver: CarsCountObserver
) : Function<Long, Long> {
    override fun apply(it: Long): Long {
        Log.d(
            "showSearchForDrivermap",
            carsObserver.sheetLambda.fragment.getString(
                R.string.found_nearby_drivers,
                it
            ) + countCarFound
        )
        // Ticks ending in 0 show the found-drivers count and ticks ending in 5 show the offer
        // text, so tick 15 shows the offer and tick 20 shows the count; other ticks leave the text
        // as it is.
        when (it % 10) {
            0L -> {
                carsObserver.sheetLambda.fragment.binding.searchingForDriverSheet.tvSearchDriver.text =
                    carsObserver.sheetLambda.fragment.getString(
                        R.string.found_nearby_drivers,
                        countCarFound
                    )
            }
            5L -> {
                carsObserver.sheetLambda.fragment.binding.searchingForDriverSheet.tvSearchDriver.text =
                    carsObserver.sheetLambda.fragment.getString(R.string.we_offer_your_order)
            }
        }

        // Returning the tick unchanged lets CountMultipleFilter test it next.
        return it
    }
}
