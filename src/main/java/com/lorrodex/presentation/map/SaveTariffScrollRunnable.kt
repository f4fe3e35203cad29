/*
 * Delayed task that scrolls the tariff RecyclerView and the tariff adapter to position after a
 * tariff is saved.
 */
package com.lorrodex.presentation.map

internal class SaveTariffScrollRunnable(
    private val listener: BottomCarTypeListener,
    private val position: Int,
) : Runnable {

    override fun run() {
        listener.fragment.binding.orderSheet.rvTariffs.scrollToPosition(position)
        listener.fragment.tariffAdapter.scrollToPosition(position)
    }
}
