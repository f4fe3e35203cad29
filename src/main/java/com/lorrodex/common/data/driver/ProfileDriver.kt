/*
 * Plain holder for a driver's profile, including the current user's rating and comment, if any.
 */
package com.lorrodex.common.data.driver

data class ProfileDriver(
    val id: Int,
    val name: String,
    val rating: Double,
    val image: String?,
    val phone: String,
    val isRated: Boolean,
    val userRating: Int?,
    val userComment: String?,
    val serviceExperience: String
)
