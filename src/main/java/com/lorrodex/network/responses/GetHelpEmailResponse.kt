/*
 * Gson model for a reply that carries one help email string and extends BaseResponse.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class GetHelpEmailResponse(
    @SerializedName("email") val email: String
) : BaseResponse()
