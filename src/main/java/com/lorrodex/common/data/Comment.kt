package com.lorrodex.common.data

/**
 * A passenger's comment on a driver; [date] in ms.
 */
data class Comment(
    val id: Int,
    val name: String,
    val rating: Int,
    val comment: String?,
    val date: Long
)
