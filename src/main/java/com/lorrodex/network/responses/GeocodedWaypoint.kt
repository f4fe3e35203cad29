/*
 * Gson model for the geocoding result of one waypoint: a status string, a place id and type tags,
 * with snake_case JSON keys mapped to camelCase fields.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class GeocodedWaypoint(
    @SerializedName("geocoder_status")
    val geocoderStatus: String,
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("types")
    val types: List<String>
)
