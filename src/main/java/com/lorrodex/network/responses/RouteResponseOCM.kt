package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

/**
 * A route along the roads: its points in order and how long it takes (s).
 */
data class RouteResponseOCM(
    @SerializedName("route")
    val routeOCM: RouteOCM?
) : BaseResponse() {

    data class RouteOCM(
        @SerializedName("duration") val duration: Double?,
        @SerializedName("points") val pointsOCM: List<PointOCM>?
    )

    data class PointOCM(
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
    )
}
