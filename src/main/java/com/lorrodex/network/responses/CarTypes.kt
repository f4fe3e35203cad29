package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.car.CarType

/**
 * Equality compares carTypes only, not the inherited success or error fields.
 */
data class CarTypes(
    @SerializedName("carTypes")
    val carTypes: List<CarType>
) : BaseResponse()
