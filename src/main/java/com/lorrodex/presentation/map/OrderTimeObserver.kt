/*
 * A property delegate that copies a changed order time, including null, into the view model's
 * _orderTime.
 */
package com.lorrodex.presentation.map

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class OrderTimeObserver(
        initialValue: OrderTime?,
        value: OrderTime?,
        private val model: MapViewModel
) : ObservableProperty<OrderTime?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: OrderTime?, newValue: OrderTime?) {
        // Equal values are skipped.
        if (oldValue != newValue) {
            model._orderTime = newValue
        }
    }
}
