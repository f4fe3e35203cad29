/*
 * Gson model for a reply that wraps a driver profile under the JSON key profile and extends
 * BaseResponse.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.DriverProfile

data class DriverProfileResponse(
    @SerializedName("profile") val profile: DriverProfile
) : BaseResponse()
