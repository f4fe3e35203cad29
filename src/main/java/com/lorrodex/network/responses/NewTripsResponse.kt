/*
 * Gson reads the list of new trips under the reply's "trips" key.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.trips.NewTrip

data class NewTripsResponse(
    @SerializedName("trips")
    val trips: List<NewTrip>
) : BaseResponse()
