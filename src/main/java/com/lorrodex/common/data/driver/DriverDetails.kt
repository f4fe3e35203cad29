package com.lorrodex.common.data.driver

/**
 * The driver of a finished trip, with the rating and comment the passenger gave, if any.
 */
data class DriverDetails(
    val id: Int,
    val name: String,
    val rating: Double,
    val image: String?,
    val phone: String,
    val isRated: Boolean,
    val userRating: Int?,
    val userComment: String?
)
