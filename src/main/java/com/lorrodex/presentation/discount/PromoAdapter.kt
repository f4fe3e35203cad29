/*
 * Binds promo discounts to list rows, each showing the item's image, formatted date, name and
 * description. Rows come from BaseAdapter's items and are inflated in createViewHolder.
 * DiffCallback lets list updates match rows by discount id.
 */
package com.lorrodex.presentation.discount

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorrodex.R
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.common.toDate
import com.lorrodex.common.data.Discount
import com.lorrodex.databinding.PromoItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class PromoAdapter(private val context: Context) : BaseAdapter<Discount, PromoItemBinding>() {

    override fun onBindViewHolder(holder: BaseViewHolder<out PromoItemBinding>, position: Int) {
        val item = items[position]

        // A new placeholder option is built on each bind; it shows until the image loads or if
        // loading fails.
        val requestOptions = RequestOptions().placeholder(R.drawable.ic_bonus_ill)
        with(holder.binding) {
            Glide.with(context).load(item.image).apply(requestOptions).into(logo)
            // toDate needs the context, so the adapter keeps one for date formatting as well as
            // for Glide.
            date.text = item.date.toDate(context)
            title.text = item.name
            description.text = item.description
        }
    }

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<PromoItemBinding> {
        return BaseViewHolder(PromoItemBinding.inflate(layoutInflater, parent, false))
    }

    class DiffCallback(oldApps: List<Discount>, newApps: List<Discount>) : ItemsDiffCallback<Discount>(oldApps, newApps) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Two discounts count as the same row when their ids match, even if other fields
            // changed; content comparison is not overridden here.
            return oldItem.id == newItem.id
        }
    }
}
