/*
 * Keeps a list of taxi tariffs and shows each as a row with a name, a price and a logo, with one
 * highlighted row held by selectedPosition. setData loads the list, and the update, setListPrice
 * and cancelOrder methods change the prices in place and then rebind every row. Binding the
 * selected row calls singleClickCallback with the tariff id, the position and the estimated price.
 * A tap passes through doubleClickCallback and clickCallback before update() clears the estimates
 * and rebinds all rows.
 */
package com.lorrodex.presentation.map.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrodex.R
import com.lorrodex.common.loadSvg
import com.lorrodex.common.data.car.CarType
import com.lorrodex.databinding.ItemTariffBinding

class TariffAdapter : RecyclerView.Adapter<TariffAdapter.TariffViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun update(position: Int, tariffId: Int, prise: Int) {
        selectedPosition = position
        tariffs.find {
            it.id == tariffId
        }?.estimatedPrise = prise
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        tariffs.forEach {
            it.estimatedPrise = 0
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun scrollToPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setListPrice(tariffPrice: List<CarType>) {
        tariffPrice.forEach { carType ->
            tariffs.find { it.id == carType.id}?.apply {
                price = carType.totalPrice.toString()
                calculatePrise = 0
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun cancelOrder() {
        tariffs.forEach {
            it.apply {
                estimatedPrise = 0
                calculatePrise = 0
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Index into tariffs of the highlighted row; setData resets it, 0 by default.
     */
    private var selectedPosition = 0
    private var tariffs: MutableList<LocalTariffs> = mutableListOf()
    private var singleClickCallback: ((Int, Int, Int) -> Unit)? = null
    private var doubleClickCallback: ((Int) -> Unit)? = null
    private var clickCallback: (() -> Unit)? = null

    fun singleClickCallback(po: (Int, Int, Int) -> Unit) {
        singleClickCallback = po
    }

    fun doubleClickCallback(po: (Int) -> Unit) {
        doubleClickCallback = po
    }

    fun clickCallback(po: () -> Unit) {
        clickCallback = po
    }

    inner class TariffViewHolder(val item: ItemTariffBinding) : RecyclerView.ViewHolder(item.root) {

        /**
         * Price priority: a non-zero estimate wins, then a non-zero calculated price, then the
         * base price. For example, estimate 0 and calculated 120 gives "120 ₴".
         */
        fun bin(tariff: LocalTariffs) {
            item.tvTariff.text = tariff.nameTariff
            when {
                tariff.estimatedPrise != 0 -> {
                    item.tvPrice.text = "${tariff.estimatedPrise} ₴"
                }

                tariff.calculatePrise == 0 -> {
                    item.tvPrice.text = "${tariff.price} ₴"
                }

                else -> {
                    item.tvPrice.text = "${tariff.calculatePrise} ₴"
                }
            }
            // The drawable passed with the logo is chosen by tariff id; ids outside 1 to 7 load
            // nothing.
            when (tariff.id) {
                1 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_economy_14)
                2 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_vagon_42)
                3 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_bus_52)
                4 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_standart_19)
                5 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_comfort_28)
                6 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_business_35)
                7 -> item.ivTariff.loadSvg(tariff.logo, R.drawable.ic_cargo_47)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffViewHolder {
        return TariffViewHolder(
            ItemTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        val tariff = tariffs[position]
        holder.bin(tariff)
        // Runs on every bind of the selected row, so each notifyDataSetChanged fires
        // singleClickCallback again with the current estimate.
        if (selectedPosition == position) {
            holder.item.clContainer.apply {
                alpha = 1f
                background = context.getDrawable(R.drawable.item_tariff_select)
                elevation = 9f
            }
            holder.item.ivNext.visibility = View.VISIBLE
            singleClickCallback?.invoke(tariff.id, holder.adapterPosition, tariff.estimatedPrise)
        } else {
            holder.item.clContainer.apply {
                alpha = 0.5f
                background = context.getDrawable(R.drawable.unselect_item_tariff)
                elevation = 0f
            }
            holder.item.ivNext.visibility = View.GONE
        }
        holder.item.clContainer.setOnClickListener {
            // A tap on the already selected tariff counts as a double click
            if (selectedPosition == holder.adapterPosition) {
                doubleClickCallback?.invoke(tariff.id)
            }
            selectedPosition = holder.adapterPosition
            clickCallback?.invoke()
            update()
        }
    }

    override fun getItemCount(): Int = tariffs.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Tariff>?, position: Int = 0) {
        selectedPosition = position
        tariffs.clear()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                tariffs.add(LocalTariffs(
                    id = it.id,
                    nameTariff = it.nameTariff,
                    price = it.price,
                    calculatePrise = it.totalPrice,
                    estimatedPrise = it.totalPrice,
                    logo = it.logo,
                    icon = it.icon
                ))
            }
        }
        notifyDataSetChanged()
    }
}
