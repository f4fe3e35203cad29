/*
 * A property delegate that copies a changed Int value into the view model's _carId.
 */
package com.lorrodex.presentation.map

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CarIdObserver(
    initialValue: Int,
    value: Int,
    private val model: MapViewModel
) : ObservableProperty<Int>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        if (oldValue != newValue) {
            // Reassigning an equal value is skipped, so _carId is written only on a real change.
            model._carId = newValue
        }
    }
}
