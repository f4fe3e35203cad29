/*
 * Gson model with a promo code value, an optional url, a boolean status, PromoCode items, and
 * Discount items read from the JSON key "shares".
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Discount
import com.lorrodex.common.data.PromoCode

data class DiscountsResponse(
    @SerializedName("promoCodeValue")
    val promoCodeValue: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("shares")
    val shares: List<Discount>,
    @SerializedName("promoCodes")
    val promoCodes: List<PromoCode>,
    @SerializedName("status")
    val status: Boolean
): BaseResponse()
