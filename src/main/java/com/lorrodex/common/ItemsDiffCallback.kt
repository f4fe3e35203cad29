/*
 * Supplies DiffUtil with the sizes of two item lists and compares contents by equality; subclasses
 * must still decide item identity.
 */
package com.lorrodex.common

import androidx.recyclerview.widget.DiffUtil

abstract class ItemsDiffCallback<T : Any>(val oldItems: List<T>, val newItems: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
}
