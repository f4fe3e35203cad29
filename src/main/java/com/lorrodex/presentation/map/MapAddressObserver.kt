/*
 * A property delegate that copies a non-null origin address into the view model and then refreshes
 * the order state.
 */
package com.lorrodex.presentation.map

import com.lorrodex.presentation.map.data.MapAddress
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class MapAddressObserver(
        initialValue: MapAddress?,
        value: MapAddress?,
        private val model: MapViewModel
) : ObservableProperty<MapAddress?>(value) {

    override fun afterChange(property: KProperty<*>, oldValue: MapAddress?, newValue: MapAddress?) {
        // Null assignments are ignored, so _origin keeps its last value.
        if (newValue != null) {
            model._origin = newValue
            // The first address after null calls updateOrderState(false); later addresses use the
            // default argument.
            if (oldValue == null) {
                model.updateOrderState(false)
            } else {
                model.updateOrderState()
            }
        }
    }
}
