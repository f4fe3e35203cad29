/*
 * Gson model for a reply that holds a list of coordinates and two status codes.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.boundsandstatus.Coordinate

/**
 * The two status fields are nullable, so a JSON null or a missing key gives null, not zero.
 */
data class GetBoundsAndStatusResponse(
    @SerializedName("coordinates") val coordinates: List<Coordinate>,
    @SerializedName("userStatus") val userStatus: Int?,
    @SerializedName("blockedStatus") val blockedStatus: Int?
) : BaseResponse()
