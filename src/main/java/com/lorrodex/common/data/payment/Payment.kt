package com.lorrodex.common.data.payment

/**
 * How an order is paid: [method] is a PaymentType code, [cardId] the card for card payments.
 */
data class Payment(
    val method: Int,
    val cardId: Int?
)
