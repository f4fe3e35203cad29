/*
 * Reacts to tariff choices made in the car-type description sheet. It scrolls the map's tariff
 * list after a 100 ms delay, posted to the calling thread's looper.
 */
package com.lorrodex.presentation.map

import android.os.Handler

class BottomCarTypeListener(
    val fragment: MapFragment
) : DescribeCarTypeBottomSheetFragment.BottomCarType {

    override fun onSaveTariff(position: Int) {
        Handler().postDelayed(SaveTariffScrollRunnable(this, position), 100)
        // The bottom sheet is given the new position only while it is visible.
        if (fragment.bottomSheetFragment.isVisible) {
            fragment.bottomSheetFragment.updatePosition(position)
        }
    }

    override fun onDismissSave(selectItem: Int) {
        Handler().postDelayed(DismissSaveScrollRunnable(this, selectItem), 100)
    }
}
