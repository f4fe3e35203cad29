/*
 * Gson fills this prediction record from JSON; SerializedName maps snake_case keys, and placeId
 * may be null.
 */
package com.lorrodex.common.data

import com.google.gson.annotations.SerializedName

data class Prediction(
    val description: String,
    val id: String,
    @SerializedName("place_id") val placeId: String?,
    @SerializedName("structured_formatting") val structuredFormatting: StructuredFormatting
)
