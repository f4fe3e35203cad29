/*
 * Gson model for a response that lists CompletedTrip items under the JSON key "trips".
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.trips.CompletedTrip

data class CompletedTripsResponse(
    @SerializedName("trips")
    val trips: List<CompletedTrip>
) : BaseResponse()
