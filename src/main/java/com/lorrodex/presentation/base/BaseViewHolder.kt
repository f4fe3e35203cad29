/*
 * Wraps a data-binding object in a RecyclerView holder. createViewHolder builds one from just the
 * binding class by reflectively calling its static inflate(LayoutInflater) method, with null as
 * the receiver.
 */
package com.lorrodex.presentation.base

import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun <T : ViewDataBinding> createViewHolder(layoutInflater: LayoutInflater, clazz: Class<T>): BaseViewHolder<T> {
            @Suppress("UNCHECKED_CAST")
            return BaseViewHolder(clazz
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as T)
        }
    }

}

fun sm() {

}
