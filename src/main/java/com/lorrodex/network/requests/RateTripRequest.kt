/*
 * Carries an integer trip rating and an optional, nullable comment.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class RateTripRequest(
    @SerializedName("rate")val rate:Int,
    @SerializedName("comment")val comment:String?
)
