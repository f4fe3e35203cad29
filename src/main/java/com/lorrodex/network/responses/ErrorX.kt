/*
 * Gson model for an error object that carries an integer code and a message.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class ErrorX(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
