@file:JvmName("MapStateAdapter")

package com.lorrodex.common.adapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.lorrodex.presentation.map.data.ScreenState

/**
 * Binding adapters of the map screen: each shows its view only in the screen states named, and
 * hides it (GONE) in the others and before any state is set.
 */
@BindingAdapter("isOrderState")
fun isOrderState(view: View, state: ScreenState?) = view.showIf(state is ScreenState.Order)

@BindingAdapter("isFoundDriverState")
fun isFoundDriverState(view: View, state: ScreenState?) = view.showIf(state is ScreenState.FoundDriver)

@BindingAdapter("isOrderOrSearchingState")
fun isOrderOrSearchingState(view: View, state: ScreenState?) =
    view.showIf(state is ScreenState.Order || state is ScreenState.SearchForDriver)

@BindingAdapter("isSearchingState")
fun isSearchingState(view: View, state: ScreenState?) = view.showIf(state is ScreenState.SearchForDriver)

@BindingAdapter("isPaymentState")
fun isPaymentState(view: View, state: ScreenState?) = view.showIf(state is ScreenState.PendingPayment)

private fun View.showIf(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}
