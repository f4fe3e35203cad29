package com.lorrodex.presentation.map

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import timber.log.Timber

class SelectedServicesObserver(
        initialValue: List<Service?>?,
        value: List<Service?>?,
        private val model: MapViewModel
) : ObservableProperty<List<Service?>?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: List<Service?>?, newValue: List<Service?>?) {
        // Logged on every assignment. The view model is updated only when the list differs by
        // equals.
        Timber.d("Selected services")
        if (oldValue != newValue) {
            model._selectedServices = newValue
        }
    }
}
