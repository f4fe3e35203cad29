/*
 * Chooses how a picked address enters the destination array: ADD_NEW returns a new array with it
 * appended, MODIFY_EXISTING overwrites the last element.
 */
package com.lorrodex.presentation.pickplace.data

import com.lorrodex.presentation.map.data.MapAddress

enum class ModifyDestinationState {
    ADD_NEW, MODIFY_EXISTING;

    fun getData(destination: Array<MapAddress>?, item: MapAddress): Array<MapAddress> {
        return if (destination.isNullOrEmpty()) {
            arrayOf(item)
        } else when (this) {
            ADD_NEW -> arrayOf(*destination, item)
            MODIFY_EXISTING -> {
                // This writes into the caller's array and returns it, so every holder of that
                // array sees the change.
                destination[destination.size - 1] = item
                destination
            }
        }
    }
}
