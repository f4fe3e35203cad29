/*
 * Gson model for a reply with an authorization token and integer user status and language codes;
 * only blockedStatus is declared nullable.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class ConfirmCodeResponse(
    @SerializedName("authorizationToken")
    val authorizationToken: String,
    @SerializedName("userStatus")
    val userStatus: Int,
    @SerializedName("blockedStatus")
    val blockedStatus: Int?,
    @SerializedName("language")
    val language: Int
): BaseResponse()
