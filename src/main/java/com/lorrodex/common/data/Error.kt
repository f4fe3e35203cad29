package com.lorrodex.common.data

import com.google.gson.annotations.SerializedName

/**
 * What the server says went wrong, in a reply with `success: false`.
 */
data class Error(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
