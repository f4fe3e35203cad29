package com.lorrodex.common.data.payment

/**
 * What a finished trip cost and how it was paid ([method], a PaymentType code; [id], the card).
 */
data class ActualPayment(
    val method: Int,
    val id: Int?,
    val actualCost: Int,
    val cardNumbers: String?
)
