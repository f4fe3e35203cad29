/*
 * Pairs a phone number with the code entered to confirm it.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class ConfirmCodeRequest(
    @SerializedName("phone")val phone:String,
    @SerializedName("code")val code:String
)
