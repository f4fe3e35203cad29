package com.lorrodex.presentation.map

import com.lorrodex.presentation.map.data.MapAddress
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class DestinationPriceObserver(
    initialValue: List<MapAddress>,
    value: List<MapAddress>,
    private val model: MapViewModel
) : ObservableProperty<List<MapAddress>>(value) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<MapAddress>,
        newValue: List<MapAddress>
    ) {
        // An equal list is skipped, including an empty one. Price and estimate are recalculated
        // only on a change.
        if (oldValue != newValue) {
            model.calculatePrice(newValue)
            model.calculateEstimatedPrice(newValue)
        }
    }
}
