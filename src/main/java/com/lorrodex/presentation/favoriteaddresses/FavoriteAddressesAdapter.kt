/*
 * Shows favorite addresses as list rows, each with an optional name and the address, and passes
 * taps to a Callbacks listener. In pick mode a tap on a row picks the address and the delete
 * button is hidden; otherwise a tap on a row edits it. Deleting a row removes it with a
 * diff-driven update and keeps the previous list, so restoreRemoved can bring it back.
 */
package com.lorrodex.presentation.favoriteaddresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.hide
import com.lorrodex.databinding.FavoriteAddressItemBinding
import com.lorrodex.persistence.data.FavoriteAddress
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class FavoriteAddressesAdapter : BaseAdapter<FavoriteAddress, FavoriteAddressItemBinding>() {

	/**
	 * When true, rows hide the delete button and taps call pick instead of edit; it only affects
	 * rows bound after it changes.
	 */
	var justPick = false

    var callbacks: Callbacks? = null

    /**
     * Items as they were before the last removal, used by [restoreRemoved]
     */
    private var pendingList: List<FavoriteAddress>? = null


	override fun createViewHolder(
			layoutInflater: LayoutInflater,
			parent: ViewGroup
	): BaseViewHolder<FavoriteAddressItemBinding> {
		return BaseViewHolder(
				FavoriteAddressItemBinding.inflate(layoutInflater, parent, false)
		)
	}

	override fun onBindViewHolder(
		holder: BaseViewHolder<out FavoriteAddressItemBinding>,
		position: Int
	) {
		val binding = holder.binding
		// Destructured by position, so this depends on the order of FavoriteAddress's first four
		// components.
		val (id, name, address, location) = items[position]
		if (name.isNullOrBlank()) binding.name.disappear() else {
			binding.name.visibility = View.VISIBLE
			binding.name.setText(name)
		}
        // For example, address "Main St 1" with location "5" shows "Main St 1, п 5"; a null or
        // empty location shows the address alone.
        val resultAddress = if (location.isNullOrEmpty()) address else "$address, п $location"
        binding.address.text = resultAddress

        if (items.size > position) {
            if (justPick) {
                binding.delete.hide()
                binding.container.setOnClickListener {
                    // The position is read at click time because rows shift after removals; -1,
                    // meaning no position, is ignored.
                    holder.adapterPosition.takeIf { it >= 0 }?.also { callbacks?.pick(items[it]) }
                }
            } else {
                binding.container.setOnClickListener {
                    holder.adapterPosition.takeIf { it >= 0 }?.also { callbacks?.edit(items[it]) }
                }
            }
        }

        binding.delete.setOnClickListener {
            // Only the most recent deletion can be restored, since each delete overwrites this
            // snapshot.
            pendingList = items
            holder.adapterPosition.takeIf { it >= 0 }?.also {
                setWithDiff(AddressDiffCallback(items, removeAt(it)))
                callbacks?.delete(id)
            }
        }
	}

    fun restoreRemoved() {
        pendingList?.also{
            // Diffs the current items back to the snapshot, which stays set after restoring.
            setWithDiff(AddressDiffCallback(items, it))
        }
    }

    interface Callbacks {
        fun pick(address: FavoriteAddress)
        fun edit(address: FavoriteAddress)
        fun delete(id: Int)
    }

    class AddressDiffCallback(oldApps: List<FavoriteAddress>,
                            newApps: List<FavoriteAddress>
    ) : ItemsDiffCallback<FavoriteAddress>(oldApps, newApps) {

        override fun areItemsTheSame(oldItemPosition: Int,
                                     newItemPosition: Int
        ): Boolean {
            // Rows are matched by id alone, so an edited address keeps its row identity.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }

}
