/*
 * Location of a user, with optional name and phone number.
 */
package com.lorrodex.common.data.taxicall

data class User(
    val latitude: Double,
    val longitude: Double,
    val name: String? = null,
    val phone: String? = null
)
