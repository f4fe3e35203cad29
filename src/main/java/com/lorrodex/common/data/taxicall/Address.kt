/*
 * Gson-mapped address record with coordinates, a required display name, optional street, house
 * number, city and region parts, and a numeric field.
 */
package com.lorrodex.common.data.taxicall

import com.google.gson.annotations.SerializedName

/**
 * The JSON key city fills the mutable place property, and entrance defaults to null for Kotlin
 * callers.
 */
data class Address(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("name") val name: String,
    @SerializedName("street") val street: String?,
    @SerializedName("house_number") val houseNumber: String?,
    @SerializedName("city") var place: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("number") val number: Int,
    @SerializedName("entrance") val entrance: String? = null
)
