/*
 * Gson model that holds a latitude and longitude pair read as doubles.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class EndLocation(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
