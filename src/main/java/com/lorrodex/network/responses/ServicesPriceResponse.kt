/*
 * Gson reads the list of service prices under the reply's "data" key.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.data.models.ServicePrice

data class ServicesPriceResponse(
    @SerializedName("data")
    val data: List<ServicePrice>
) : BaseResponse()
