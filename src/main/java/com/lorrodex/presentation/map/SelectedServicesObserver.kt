/*
 * A property delegate that copies a changed list of selected services into the view model.
 */
package com.lorrodex.presentation.map

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import timber.log.Timber

class SelectedServicesObserver(
        initialValue: List<Int>,
        value: List<Int>,
        private val model: MapViewModel
) : ObservableProperty<List<Int>>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: List<Int>, newValue: List<Int>) {
        // Logs on every assignment, before the change check, so equal lists are still logged.
        Timber.d("Selected services")
        if (oldValue != newValue) {
            model._selectedServices = newValue
        }
    }
}
