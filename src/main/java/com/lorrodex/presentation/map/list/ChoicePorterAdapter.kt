/*
 * Shows a fixed row of porter counts from 0 to 4, with one row highlighted as selected. A tap
 * stores that row as selected, reports its position to the registered callback and redraws every
 * row, so the previous highlight switches to the unselected background. Because items[i] equals i,
 * the reported position is also the chosen count.
 */
package com.lorrodex.presentation.map.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrodex.R
import com.lorrodex.databinding.ItemChoicePortersBinding

class ChoicePorterAdapter : RecyclerView.Adapter<ChoicePorterAdapter.ItemViewHolder>() {
    private var choiceItemCallback: ((Int) -> Unit)? = null
    /**
     * Starts at 0, so the no-porters row is highlighted before any tap.
     */
    private var selectItem = 0
    private val items = listOf(
        0, 1, 2, 3, 4
    )

    fun choiceItemCallback(po: (Int) -> Unit) {
        choiceItemCallback = po
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemChoicePortersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bin(items[position])

        if (selectItem == position)
            holder.item.clItemPorter.background =
                holder.item.clItemPorter.context.getDrawable(R.drawable.porter_rounded)
        else
            holder.item.clItemPorter.background =
                holder.item.clItemPorter.context.getDrawable(R.drawable.porter_unselect_rounded)

        holder.item.clItemPorter.setOnClickListener {
            selectItem = holder.adapterPosition
            choiceItemCallback?.let { it(holder.adapterPosition) }
            // A full redraw is needed because two rows change: the newly selected one and the
            // previously selected one.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(val item: ItemChoicePortersBinding) : RecyclerView.ViewHolder(item.root) {
        /**
         * Picks the label by count. 0 uses porters_not_needed, 1 uses porter_one, and 2 to 4 use
         * porters_few; for example, 3 formats porters_few with 3.
         */
        fun bin(count: Int) {
            when {
                count != 0 && count != 1 -> {
                    item.tvCountPorter.text =
                        item.tvCountPorter.resources.getString(R.string.porters_few, count)
                }
                count == 1 -> {
                    item.tvCountPorter.text =
                        item.tvCountPorter.resources.getString(R.string.porter_one, count)
                }
                count == 0 -> {
                    item.tvCountPorter.setText(R.string.porters_not_needed)
                }
            }
        }
    }
}
