/*
 * When the destination list changes, builds route coordinates from the view model's origin and
 * requests both the price and the estimated price.
 */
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
        if (oldValue != newValue) {
            // With no origin set, nothing is calculated; the return leaves afterChange early.
            val coordinates = model._origin?.let {
                model.repository.constructCoordinates(it, newValue, model.isInTown())
            } ?: return
            // Both calculations receive the same coordinates object.
            model.calculatePrice(coordinates)
            model.calculateEstimatedPrice(coordinates)
        }
    }
}
