package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

/**
 * The window for scheduled orders, in ms from now: no sooner than [minTime], no later than
 * [rangeTime].
 */
data class RequestTaxiTimeRangeResponse(
    @SerializedName("minTime")
    val minTime: Long,
    @SerializedName("rangeTime")
    val rangeTime: Long
) : BaseResponse()
