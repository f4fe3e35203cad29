/*
 * Shows a removable list of MapAddress rows for the edit sheet. Tapping remove builds the list
 * without that row and publishes it through addresses. It then animates the change with a diff
 * keyed on address id and calls emptyListCallback once no rows are left.
 */
package com.lorrodex.presentation.map.editaddressesdialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.databinding.EditAddressListItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder
import com.lorrodex.presentation.map.data.MapAddress

class AddressesAdapter(
    private val emptyListCallback: () -> Unit
) : BaseAdapter<MapAddress, EditAddressListItemBinding>() {

    /**
     * This adapter sets a new value on every removal, so it holds nothing until the first removal.
     */
    val addresses = MutableLiveData<List<MapAddress>>()

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EditAddressListItemBinding> {
        return BaseViewHolder(EditAddressListItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<out EditAddressListItemBinding>,
        position: Int
    ) {
        val address = items[position]
        holder.binding.apply {
            label.text = address.street
            remove.setOnClickListener {
                // The position is read at click time rather than bind time because earlier
                // removals shift rows. NO_POSITION means the row is already leaving the list, so
                // the tap is ignored.
                val index = holder.adapterPosition
                if (index == RecyclerView.NO_POSITION) return@setOnClickListener
                val list = items.toMutableList()
                list.removeAt(index)
                addresses.value = list
                setWithDiff(DiffCallback(items, list))
                if (list.isEmpty()) emptyListCallback.invoke()
            }
        }
    }

    class DiffCallback(oldItems: List<MapAddress>, newItems: List<MapAddress>) :
        ItemsDiffCallback<MapAddress>(oldItems, newItems) {

        /**
         * Rows match by id, so two addresses with the same street but different ids count as
         * separate items.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }
}
