/*
 * Response to an estimated-price query: BaseResponse fields plus a CarTariff that Gson reads from
 * the JSON key "data".
 */
package com.lorrodex.network

import com.google.gson.annotations.SerializedName
import com.lorrodex.network.responses.BaseResponse
import com.lorrodex.network.responses.CarTariff

data class EstimatedPriceResponse(
    @SerializedName("data")
    val data: CarTariff
) : BaseResponse()
