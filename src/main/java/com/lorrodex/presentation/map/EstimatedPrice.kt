/*
 * Holds a price estimate as integer fields, and omitted optional amounts default to zero.
 */
package com.lorrodex.presentation.map

data class EstimatedPrice(
    var id: Int,
    var estimatedPrice: Int,
    val paymentMethod: Int,
    val priceMin: Int = 0,
    var increasedPriceBy: Int = 0,
    var totalPrice: Int = 0,
    var bonus: Int = 0
)
