/*
 * Wraps a nullable mutable list of PointsNumOCM under the JSON key coordinates; the no-argument
 * constructor leaves it null.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

class CoordinatesOSM() {
    @SerializedName("coordinates")
    var coordinates: MutableList<PointsNumOCM>? = null

    /**
     * Delegates to the empty constructor first, then stores the given list.
     */
    constructor(coordinates: MutableList<PointsNumOCM>?) : this() {
        this.coordinates = coordinates
    }
}
