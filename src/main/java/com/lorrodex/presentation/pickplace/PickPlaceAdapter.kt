/*
 * Shows a list of place suggestions as rows with a name and a subtitle, and reports a tapped row
 * to selectionCallback together with the search text. Rows are read from the base class's items
 * list. setWithDiff gives the base class a DiffCallback built from the current and new lists, and
 * that callback matches rows by fullAddress.
 */
package com.lorrodex.presentation.pickplace

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.databinding.PickPlaceItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class PickPlaceAdapter : BaseAdapter<PlaceOSM, PickPlaceItemBinding>() {

    /**
     * Receives the tapped place paired with textSearch; while it is null, taps do nothing.
     */
    var selectionCallback: ((Pair<PlaceOSM, String>) -> Unit)? = null

    var textSearch = ""

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) = BaseViewHolder(PickPlaceItemBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<out PickPlaceItemBinding>, position: Int) {
        val place = items[position]

        holder.binding.apply {
            container.setOnClickListener {
                // textSearch is read when the row is tapped, not when it is bound, so the pair
                // carries the latest search text.
                selectionCallback?.invoke(Pair(place, textSearch))
            }
            // A place with an empty title falls back to its street as the row name.
            suggestionName.text = if (place.title.isEmpty())
                 place.street
            else
                place.title

            // This keeps the place from showing twice. For example, subtitle "Main St,
            // Springfield" with place "Springfield" is shown unchanged, while subtitle "Main St"
            // with place "Springfield" becomes "Main St, Springfield". Empty parts are dropped
            // before joining.
            if (place.subtitle.split(", ").last() == place.place) {
                sub.text = place.subtitle
            } else {
                sub.text = listOf(place.subtitle, place.place).filter { !it.isNullOrEmpty() }.joinToString(", ")
            }

            // The subtitle row collapses when both parts are empty.
            sub.visibility = if (sub.text.isBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = items.size

    fun setWithDiff(newItems: List<PlaceOSM>) =
        super.setWithDiff(DiffCallback(items, newItems))

    class DiffCallback(old: List<PlaceOSM>, new: List<PlaceOSM>) :
        ItemsDiffCallback<PlaceOSM>(old, new) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].fullAddress == newItems[newItemPosition].fullAddress
    }
}
