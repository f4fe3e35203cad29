/*
 * Plain value holder for a user's name, email, rating and phone number.
 */
package com.lorrodex.persistence

data class UserEmailPhoneRatingModel(
    val name: String,
    val email: String,
    val rating: Float,
    val phoneNumber: String
)
