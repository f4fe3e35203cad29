/*
 * Pairs a phone number with an integer language, each under a same-named key.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class SendPhoneLanguageRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("language") val language: Int
)
