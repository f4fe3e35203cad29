/*
 * Gson model for a response that carries one CompletedTripDetails under the JSON key "trip".
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.trips.CompletedTripDetails

data class CompletedTripResponse(
    @SerializedName("trip")
    val trip: CompletedTripDetails
) : BaseResponse()
