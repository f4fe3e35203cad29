/*
 * Gson model of waypoints, routes and a string status; @SerializedName maps the snake_case key
 * geocoded_waypoints to geocodedWaypoints.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class DirectionsResponse(
    @SerializedName("geocoded_waypoints")
    val geocodedWaypoints: List<GeocodedWaypoint>,
    @SerializedName("routes")
    val routes: List<Route>,
    @SerializedName("status")
    val status: String
)
