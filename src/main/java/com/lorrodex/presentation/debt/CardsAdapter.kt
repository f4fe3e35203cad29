/*
 * Shows a selectable list of payment options: a fixed cash row at adapter position 0, followed by
 * one row per card from items. The selection is held only in selectedCardId, where null means
 * cash. Clicking any row updates that id and calls notifyDataSetChanged, so every radio button is
 * rebound against the new value. getChosenCard turns the id back into a Card, and DiffCallback
 * matches cards by id.
 */
package com.lorrodex.presentation.debt

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrodex.R
import com.lorrodex.common.CardTypes
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.common.data.Card
import com.lorrodex.databinding.CardItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class CardsAdapter(private val context: Context, var selectedCardId: Int?) :
        BaseAdapter<Card, CardItemBinding>() {

    private val visaDrawable = context.getDrawable(R.drawable.ic_visa)

    private val masterDrawable = context.getDrawable(R.drawable.ic_mastercard)

    /**
     * Returns null both when cash is selected and when no item carries the selected id, for
     * example after the list is replaced without that card.
     */
    fun getChosenCard(): Card? {
        return if (selectedCardId == null) {
            null
        } else {
            return items.firstOrNull { it.id != null && it.id == selectedCardId }
        }
    }

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CardItemBinding> {
        return BaseViewHolder(CardItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out CardItemBinding>, position: Int) {
        // Position 0 is the cash row, so card rows are shifted by one: adapter position 3 shows
        // items[2].
        if (position == 0) {
            val listener = object: View.OnClickListener {
                override fun onClick(view: View) {
                    selectedCardId = null
                    // A full rebind is needed because the previously checked row must be unchecked
                    // as well.
                    notifyDataSetChanged()
                }
            }

            holder.binding.run {
                cardImage.setImageDrawable(context.getDrawable(R.drawable.ic_cash))
                cardTitle.text = context.getString(R.string.cash)
                cardRadioButton.isChecked = selectedCardId == null
                cardRadioButton.setOnClickListener(listener)
                root.setOnClickListener(listener)
            }
        } else {
            val card = items[position - 1]
            val listener = object: View.OnClickListener {
                override fun onClick(view: View) {
                    // A card with a null id sets selectedCardId to null, so both the cash row and
                    // this card row then compare equal and show as checked.
                    selectedCardId = card.id
                    notifyDataSetChanged()
                }
            }

            holder.binding.run {
                cardImage.setImageDrawable(cardDrawable(card.type))
                cardTitle.text = context.getString(R.string.stars_placeholder, card.numbers)
                cardRadioButton.isChecked = selectedCardId == card.id
                cardRadioButton.setOnClickListener(listener)
                root.setOnClickListener(listener)
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the cash row placed ahead of the cards.
        return super.getItemCount() + 1
    }

    /**
     * Card types other than the two known codes, including null, get no image.
     */
    private fun cardDrawable(cardType: Int?): Drawable? {
        return when (cardType) {
            CardTypes.VISA.code -> visaDrawable
            CardTypes.MASTERCARD.code -> masterDrawable
            else -> null
        }
    }

    class DiffCallback(old: List<Card>, new: List<Card>) : ItemsDiffCallback<Card>(old, new) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition].id == newItems[newItemPosition].id

    }

}
