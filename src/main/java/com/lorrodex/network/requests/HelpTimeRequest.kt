/*
 * Sends one integer type value under the JSON key type.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class HelpTimeRequest(
    @SerializedName("type") val type: Int
)
