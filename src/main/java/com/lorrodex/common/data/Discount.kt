package com.lorrodex.common.data

/**
 * A share (discount) offered to passengers; [date] in ms.
 */
data class Discount(
    val id: Int,
    val name: String,
    val description: String,
    val image: String?,
    val date: Long
)
