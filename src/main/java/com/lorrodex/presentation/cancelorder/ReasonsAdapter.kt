/*
 * Shows cancel reasons as checkable buttons and lets one be chosen, tracked by its list position
 * in previousPosition. Clicking a new row tells callback whether that reason needs a comment,
 * refreshes the old row, and records the new position. chosenReasonId maps that position back to
 * the reason's id.
 */
package com.lorrodex.presentation.cancelorder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrodex.common.data.CancelReason
import com.lorrodex.databinding.ReasonItemBinding
import com.lorrodex.presentation.base.BaseAdapter
import com.lorrodex.presentation.base.BaseViewHolder

class ReasonsAdapter : BaseAdapter<CancelReason, ReasonItemBinding>() {
    var callback: ((Boolean?) -> Unit)? = null
    private var previousPosition: Int? = null

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ReasonItemBinding> {
        return BaseViewHolder(ReasonItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<out ReasonItemBinding>, listPosition: Int) {
        val reason = items[listPosition]
        holder.binding.button.apply {
            text = reason.name
            // Every bind sets the check from previousPosition, so the old row is unchecked by
            // rebinding it and recycled views do not keep a stale check.
            isChecked = listPosition == previousPosition
            setOnClickListener {
                // Clicking the row that is already chosen does nothing here.
                if (previousPosition == null || listPosition != previousPosition) {
                    callback?.invoke(reason.isCommentRequired)
                    // For example, with row 0 chosen, clicking row 2 rebinds row 0 after
                    // previousPosition becomes 2, so row 0 binds unchecked.
                    previousPosition?.also { notifyItemChanged(it) }
                    previousPosition = listPosition
                }
            }
        }
    }

    /**
     * Null until a row has been clicked. After that it is the id of the item at the stored
     * position.
     */
    val chosenReasonId get() = previousPosition?.let { items[it].id }
}
