/*
 * A cancel reason by id and name; isCommentRequired may be null.
 */
package com.lorrodex.common.data

data class CancelReason(
    val id: Int,
    val name: String,
    val isCommentRequired: Boolean?
)
