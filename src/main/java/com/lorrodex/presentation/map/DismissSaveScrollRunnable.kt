/*
 * Delayed task that scrolls both the order sheet's tariff RecyclerView and the tariff adapter to
 * the item chosen on dismissal.
 */
package com.lorrodex.presentation.map

internal class DismissSaveScrollRunnable(
    private val listener: BottomCarTypeListener,
    private val selectItem: Int,
) : Runnable {

    override fun run() {
        listener.fragment.binding.orderSheet.rvTariffs.scrollToPosition(selectItem)
        listener.fragment.tariffAdapter.scrollToPosition(selectItem)
    }
}
