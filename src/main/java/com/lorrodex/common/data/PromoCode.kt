/*
 * Immutable promo code record; equality, hashing and copy come from the data class.
 */
package com.lorrodex.common.data

data class PromoCode(
    val id: Int,
    val name: String,
    val description: String,
    val date: Long
)
