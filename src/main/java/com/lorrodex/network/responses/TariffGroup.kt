/*
 * Gson model of a reply holding a success flag, an error object and a list of Data entries.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class TariffGroup(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("error")
    val error: ErrorX,
    @SerializedName("success")
    val success: Boolean
)
