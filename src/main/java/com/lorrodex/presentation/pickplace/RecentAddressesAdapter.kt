/*
 * Binds cached addresses into pick-place list rows and reports the tapped address through the
 * constructor callback. Each row picks a headline and a secondary line from whichever address
 * fields are filled. New lists arrive through setWithDiff, which builds a DiffCallback from the
 * current items and hands it to the base adapter, where rows count as the same item when their ids
 * match.
 */
package com.lorrodex.presentation.pickplace

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.databinding.PickPlaceItemBinding
import com.lorrodex.persistence.data.CachedAddress
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder
import timber.log.Timber

class RecentAddressesAdapter(private val selectionCallback: (CachedAddress) -> Unit): BaseAdapter<CachedAddress, PickPlaceItemBinding>() {


    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PickPlaceItemBinding> {
        return BaseViewHolder(PickPlaceItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out PickPlaceItemBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding

        Timber.d("${item.city}")
        Log.d("RecentAddresses", "$item")
        // If title, street name and city are all empty, suggestionName is cleared in this bind.
        if (!item.title.isNullOrEmpty()) {
            binding.suggestionName.text = item.title
        } else if (!item.streetName.isNullOrEmpty()) {
            binding.suggestionName.text = item.streetName
        } else if (!item.city.isNullOrEmpty()) {
            binding.suggestionName.text = item.city
        } else {
            binding.suggestionName.text = ""
        }

        // With no subtitle, the secondary line falls back to the street: with three or more
        // comma-separated parts only the third shows, so "A, B, C, D" shows "C", while "A, B"
        // shows whole.
        if (item.subtitle.isNullOrEmpty()) {
            val split = item.street.split(", ")
            if (split.size > 2) {
                binding.sub.text = split[2]
            } else if (item.street.isNotEmpty()) {
                binding.sub.text = item.street
            } else {
                binding.sub.text = ""
            }
        } else {
            // The city is appended only when the subtitle's last comma-separated part isn't
            // already it, so "Main St, Paris" with city "Paris" stays unchanged, but "Main St"
            // becomes "Main St, Paris".
            if (item.subtitle!!.split(", ").last() == item.city) {
                binding.sub.text = item.subtitle
            } else {
                binding.sub.text = "${item.subtitle}, ${item.city}"
            }
        }



        // The listener is set again on every bind so a recycled row reports the item it now shows.
        binding.container.setOnClickListener{
            selectionCallback(item)
        }
    }


    /**
     * A null list is ignored and keeps the current items.
     */
    fun setWithDiff(newItems: List<CachedAddress>?) {
        newItems?.let {
            val diffCallback = DiffCallback(items, it)
            super.setWithDiff(diffCallback)
        }
    }

    class DiffCallback(
        oldApps: List<CachedAddress>,
        newApps: List<CachedAddress>
    ) : ItemsDiffCallback<CachedAddress>(oldApps, newApps) {

        /**
         * Items match by id alone, so an address whose fields changed but whose id stayed is
         * treated as the same row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }
}
