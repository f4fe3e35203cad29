/*
 * Base RecyclerView adapter that keeps a list of items and exposes its emptiness as LiveData.
 * Subclasses supply view holders through createViewHolder. Lists are replaced through setWithDiff,
 * which picks a full refresh or an animated diff.
 */
package com.lorrodex.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorrodex.common.ItemsDiffCallback

import kotlin.properties.Delegates

abstract class BaseAdapter<T : Any, B : ViewDataBinding> : RecyclerView.Adapter<BaseViewHolder<out B>>() {

    private val isEmptyData = MutableLiveData<Boolean>()

    fun isEmpty() = isEmptyData

    /**
     * Every assignment posts whether the new list is empty. postValue delivers the result
     * asynchronously, so quick successive assignments may reach observers only as the last value.
     */
    var items: List<T> by Delegates.observable(ArrayList()) { _, _, newValue ->
        if (newValue.isEmpty()) isEmpty().postValue(true)
        else isEmpty().postValue(false)
    }

    abstract fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<B>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<B> =
        createViewHolder(LayoutInflater.from(parent.context), parent)

    override fun getItemCount() = items.size

    /**
     * An empty new list, or a previously empty list, takes a full refresh. Otherwise the diff is
     * computed from the callback and dispatched before items is replaced.
     */
    fun setWithDiff(diffCallback: ItemsDiffCallback<out T>) {
        if (diffCallback.newItems.isEmpty()) {
            items = emptyList()
            notifyDataSetChanged()
            return
        }
        if (items.isEmpty()) {
            items = diffCallback.newItems
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this)
        items = diffCallback.newItems
    }

    // Method for removing without diff
    fun removeAt(position: Int): List<T> {
        // Returns a copy with the element removed, leaving items and the views unchanged. An
        // out-of-range position throws IndexOutOfBoundsException.
        val arrayList = items.toMutableList()
        arrayList.removeAt(position)
        return arrayList
    }

}
