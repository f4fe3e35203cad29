/*
 * Names the order to cancel; reasonId and comment are nullable, so either may be absent.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("reasonId") val reasonId: Int?,
    @SerializedName("comment") val comment: String?
)
