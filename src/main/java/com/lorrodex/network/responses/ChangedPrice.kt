/*
 * Gson maps estimatedPrice as an integer alongside the inherited success and error fields.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class ChangedPrice(
    @SerializedName("estimatedPrice")
    val estimatedPrice: Int
) : BaseResponse()
