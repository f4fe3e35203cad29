package com.lorrodex.common.data.payment

/**
 * Raises the offer of order [orderId] by [increasedPriceBy].
 */
data class IncreasedPrice(
    val orderId: Int,
    val increasedPriceBy: Int
)
