/*
 * Plain value holding a caller's optional name and phone, plus coordinates.
 */
package com.lorrodex.common.data.user

data class TaxiCallUser (
    val name: String?,
    val phone: String?,
    val longitude: Double,
    val latitude: Double
)
