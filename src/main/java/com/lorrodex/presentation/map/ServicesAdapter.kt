/*
 * Binds the additional-service choices held in the adapter to list rows, each showing a label and
 * an icon chosen by the enum constant. The base adapter supplies the item list and view holders;
 * this class only inflates the row binding and fills it in. selectedServices turns the current
 * items into numeric ids. DiffCallback matches rows by enum name, so one constant always maps to
 * the same row across updates.
 */
package com.lorrodex.presentation.map

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrodex.R
import com.lorrodex.common.ItemsDiffCallback
import com.lorrodex.databinding.ServiceItemViewBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class ServicesAdapter : BaseAdapter<PickAdditionalServiceDialog.Services, ServiceItemViewBinding>() {

    override fun onBindViewHolder(holder: BaseViewHolder<out ServiceItemViewBinding>, position: Int) {
        // Each branch sets both the text and the drawable, so a recycled row never keeps the
        // previous item's icon.
        when (items[position]) {
            PickAdditionalServiceDialog.Services.NON_SMOKING_DRIVER -> {
                holder.binding.serviceLabel.setText(R.string.non_smoking_driver)
                // A null theme loads the drawable without applying any theme attributes.
                holder.binding.serviceIcon.setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_no_smoke, null))
            }
            PickAdditionalServiceDialog.Services.PETS -> {
                holder.binding.serviceLabel.setText(R.string.pets)
                holder.binding.serviceIcon.setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_pets, null))
            }
            PickAdditionalServiceDialog.Services.SILENT_DRIVER -> {
                holder.binding.serviceLabel.setText(R.string.silent_driver)
                holder.binding.serviceIcon.setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_silent, null))
            }
            PickAdditionalServiceDialog.Services.BAGGAGE -> {
                holder.binding.serviceLabel.setText(R.string.baggage)
                holder.binding.serviceIcon.setImageDrawable(holder.itemView.resources.getDrawable(R.drawable.ic_baggage, null))
            }
        }
    }

    fun selectedServices(): List<Int> {
        // Ids are 1-based enum positions, e.g. the constant with ordinal 0 becomes 1, so
        // reordering the enum changes the ids sent out.
        return items.map { it.ordinal + 1 }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ServiceItemViewBinding> {
        return BaseViewHolder(ServiceItemViewBinding.inflate(layoutInflater, parent, false))
    }

    class DiffCallback(
        oldApps: List<PickAdditionalServiceDialog.Services>,
        newApps: List<PickAdditionalServiceDialog.Services>
    ) : ItemsDiffCallback<PickAdditionalServiceDialog.Services>(oldApps, newApps) {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Enum names are unique, so equal names mean the same constant.
            return oldItems[oldItemPosition].name == newItems[newItemPosition].name
        }
    }
}
