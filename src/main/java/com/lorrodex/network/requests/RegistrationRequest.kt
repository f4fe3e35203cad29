/*
 * Holds registration data in var properties; code is sent under the key invitationCode.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class RegistrationRequest(
    @SerializedName("name") var name:String,
    @SerializedName("email") var email:String?,
    @SerializedName("invitationCode") var code:String?
)
