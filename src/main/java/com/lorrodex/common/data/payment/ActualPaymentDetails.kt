package com.lorrodex.common.data.payment

/**
 * [ActualPayment] with the bonuses taken off the price.
 */
data class ActualPaymentDetails(
    val method: Int,
    val id: Int?,
    val actualCost: Int,
    val cardNumbers: String?,
    val bonuses: Double
)
