/*
 * Gson model that pairs a display text with an integer value.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class Distance(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Int
)
