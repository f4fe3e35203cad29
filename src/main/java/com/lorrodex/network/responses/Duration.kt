/*
 * Gson model that pairs a display text with a numeric duration value.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Long
)
