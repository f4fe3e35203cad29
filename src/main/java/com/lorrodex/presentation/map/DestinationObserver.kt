/*
 * A property delegate that pushes destination list changes into the view model and then refreshes
 * the order state.
 */
package com.lorrodex.presentation.map

import com.lorrodex.presentation.map.data.MapAddress
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DestinationObserver(
    initialValue: List<MapAddress>,
    value: List<MapAddress>,
    private val model: MapViewModel
) : ObservableProperty<List<MapAddress>>(value) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<MapAddress>,
        newValue: List<MapAddress>
    ) {
        // An empty list is forwarded even when it is unchanged, so clearing the destinations
        // always triggers updateOrderState.
        if (oldValue != newValue || newValue.isEmpty()) {
            model._destination = newValue
            model.updateOrderState()
        }
    }
}
