/*
 * On the window's string, sets the offer-to-all text and maps to the Int that Log.d returns,
 * discarding the string itself.
 */
package com.lorrodex.presentation.map

import android.util.Log

import com.lorrodex.R

import io.reactivex.functions.Function

internal class WeOfferLogMapper(
    private val handler: WindowTimeoutHandler
) : Function<String, Int> {
    override fun apply(it: String): Int {
        handler.carsObserver.sheetLambda.fragment.setTextWeOfferTheOrderToAllDrivers()
        return Log.d(
            "showSearchForDriver4",
            handler.carsObserver.sheetLambda.fragment.getString(R.string.we_offer_the_order_to_all_drivers)
        )
    }
}
