/*
 * Gson maps the formatted_address, name and place_id keys onto non-null properties of one
 * candidate.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class Candidate(
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("place_id")
    val placeId: String
)
