/*
 * A BaseResponse whose trip stays null when the JSON carries no trip key.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.trips.NewTrip

data class TripsNotCompleted(
    @SerializedName("trip")
    val trip: NewTrip? = null
): BaseResponse()
