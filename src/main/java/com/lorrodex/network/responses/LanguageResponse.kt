/*
 * Gson model for a reply that carries a language as an integer code and extends BaseResponse.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class LanguageResponse(
    @SerializedName("language") val language: Int
) : BaseResponse()
