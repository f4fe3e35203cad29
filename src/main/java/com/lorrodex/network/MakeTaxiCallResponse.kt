/*
 * Holds the reply to placing an order: estimated cost, order id and payment method code, plus the
 * inherited base response fields.
 */
package com.lorrodex.network

import com.google.gson.annotations.SerializedName
import com.lorrodex.network.responses.BaseResponse

data class MakeTaxiCallResponse(
    @SerializedName("estimatedCost") val estimatedCost: Int,
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("paymentMethod") val paymentMethod: Int,
) : BaseResponse()
