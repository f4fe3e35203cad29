/*
 * Pairs the northeast and southwest corner objects decoded from JSON.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class Bounds(
    @SerializedName("northeast")
    val northeast: Northeast,
    @SerializedName("southwest")
    val southwest: Southwest
)
