/*
 * Shows one page per Tariff with its name, price, image, description and up to three feature
 * lines. setData stores the caller's list object as items and redraws every page. A null argument
 * keeps the current pages.
 */
package com.lorrodex.presentation.map.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrodex.common.loadSvgOrOthers
import com.lorrodex.databinding.ItemTariffPageBinding

class DescriptionTariffAdapter : RecyclerView.Adapter<DescriptionTariffAdapter.DescriptionViewHolder>() {
    private var items: ArrayList<Tariff> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DescriptionViewHolder {
        return DescriptionViewHolder(
            ItemTariffPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DescriptionViewHolder, position: Int) {
        holder.bin(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class DescriptionViewHolder(val item: ItemTariffPageBinding) : RecyclerView.ViewHolder(item.root) {
        fun bin(type: Tariff) {
            item.tvTypeCar.text = type.nameTariff
            // A totalPrice of 0 falls back to the base price; for example, price 250 shows "250
            // ₴".
            if (type.totalPrice == 0) {
                item.tvCarPrice.text = type.price.toString() + " ₴"
            } else {
                item.tvCarPrice.text = type.totalPrice.toString() + " ₴"
            }
            item.ivCar.loadSvgOrOthers(type.logo)
            item.tvDescribe.text = type.description

            // A missing second or third feature becomes empty text. With a null or empty feature
            // list, none of the three lines is set, so a reused view keeps its previous text.
            type.feature?.let {
                if (it.isNotEmpty()) {
                    item.tvDescription.text = it[0]
                    item.tvDescription2.text = it.getOrNull(1) ?: ""
                    item.tvDescription3.text = it.getOrNull(2) ?: ""
                }
            }
        }
    }

    fun setData(tariffs: ArrayList<Tariff>?) {
        tariffs?.let {
            items = tariffs
        }
        notifyDataSetChanged()
    }
}
