/*
 * Carries the origin, the ordered destinations and the in-town flag that place picking produces.
 */
package com.lorrodex.presentation.pickplace.data

import com.lorrodex.presentation.map.data.MapAddress

data class PickPlaceResult(
    val origin: MapAddress?,
    val destination: Array<MapAddress>,
    val isInTown: Boolean
) {
    /**
     * A data class would compare the array by reference, so equals and hashCode compare
     * destinations by content: two results with equal stops in the same order are equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PickPlaceResult

        if (origin != other.origin) return false
        if (!destination.contentEquals(other.destination)) return false
        if (isInTown != other.isInTown) return false

        return true
    }

    override fun hashCode(): Int {
        var result = origin?.hashCode() ?: 0
        result = 31 * result + destination.contentHashCode()
        result = 31 * result + isInTown.hashCode()
        return result
    }
}
