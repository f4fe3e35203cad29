/*
 * Runs after the tariff list has been rebuilt. It scrolls the tariff RecyclerView to selectItem,
 * then gives the adapter the fragment's current tariffsCar with that item selected.
 */
package com.lorrodex.presentation.map

internal class DismissSaveTariffRunnable(
    private val listener: BottomSheetCallbacks,
    private val selectItem: Int,
) : Runnable {

    override fun run() {
        listener.fragment.binding.orderSheet.rvTariffs.scrollToPosition(
            selectItem
        )
        listener.fragment.tariffAdapter.setData(
            listener.fragment.tariffsCar,
            selectItem
        )
    }
}
