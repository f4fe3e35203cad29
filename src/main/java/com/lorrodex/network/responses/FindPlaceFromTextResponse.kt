/*
 * Gson model for a place search reply that holds a list of candidates and a status string.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class FindPlaceFromTextResponse(
    @SerializedName("candidates")
    val candidates: List<Candidate>,
    @SerializedName("status")
    val status: String
)
