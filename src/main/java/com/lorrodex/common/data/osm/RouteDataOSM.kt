/*
 * Gson target for a routing response, holding a status code and the candidate routes.
 */
package com.lorrodex.common.data.osm

import com.google.gson.annotations.SerializedName

data class RouteDataOSM(
    @SerializedName("code") val code: String,
    @SerializedName("routes") val routes: List<RouteOSM>
)
