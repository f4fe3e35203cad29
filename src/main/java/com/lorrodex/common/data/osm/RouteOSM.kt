/*
 * One route from that response, with its distance, duration and geometry string as Gson reads
 * them.
 */
package com.lorrodex.common.data.osm

import com.google.gson.annotations.SerializedName

data class RouteOSM(
    @SerializedName(value = "distance") val distance: Double,
    @SerializedName(value = "duration") val duration: Double,
    @SerializedName(value = "geometry") val geometry: String
)
