/*
 * Wraps a single phone number under the JSON key phone.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class SendPhoneRequest(
    @SerializedName("phone") val phone:String
)
