/*
 * Shows saved payment cards with a brand icon, a masked number and a delete button, with the radio
 * button hidden. A tap on delete passes the card id to Callbacks. deleteById then removes the card
 * through a diff against the current items.
 */
package com.lorrodex.presentation.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrodex.R
import com.lorrodex.common.CardTypes
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.common.data.Card
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.show
import com.lorrodex.databinding.CardItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class PaymentAdapter(
    private val context: Context
) : BaseAdapter<Card, CardItemBinding>() {

    /**
     * Receives delete taps; the adapter does not remove the card itself, deleteById does that.
     */
    var callbacks: Callbacks? = null

    interface Callbacks {
        fun delete(id: Int)
    }

    class DiffCallback(
        oldApps: List<Card>,
        newApps: List<Card>
    ) : ItemsDiffCallback<Card>(oldApps, newApps) {
        /**
         * Rows are matched by card id, so the removed card is animated out while the other rows
         * are kept.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<CardItemBinding> {
        return BaseViewHolder(CardItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out CardItemBinding>, position: Int) {
        val item: Card = items[position]
        holder.binding.apply {
            cardImage.setImageDrawable(
                when (item.type) {
                    CardTypes.VISA.code -> context.getDrawable(R.drawable.ic_visa)
                    CardTypes.MASTERCARD.code -> context.getDrawable(R.drawable.ic_mastercard)
                    else -> null
                }
            )
            cardTitle.text = context.getString(R.string.stars_placeholder, item.numbers)
            disappear(cardRadioButton)
            show(delete)
            delete.setOnClickListener {
                // A card without an id ignores the tap and sends no callback.
                val id: Int = item.id?.toInt() ?: return@setOnClickListener
                callbacks?.delete(id)
            }
        }
    }

    fun deleteById(id: Int) {
        // Builds a new list that leaves out every card with a matching id; if no card matches, the
        // diff finds no change.
        val apps: List<Card> = items.filter { card ->
            card.id != id
        }
        setWithDiff(DiffCallback(items, apps))
    }
}
