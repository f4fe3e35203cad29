/*
 * Gson maps a geocoded address onto these nullable fields, reading the snake_case JSON keys named
 * in each annotation.
 */
package com.lorrodex.common.data.osm

import com.google.gson.annotations.SerializedName

data class AddressOSM(
    var placeName: String?,
    @SerializedName(value = "house_number") val houseNumber: String?,
    @SerializedName(value = "road") val road: String?,
    @SerializedName(value = "suburb") val suburb: String?,
    @SerializedName(value = "city") val city: String?,
    @SerializedName(value = "village") val village: String?,
    @SerializedName(value = "county") val county: String?,
    @SerializedName(value = "state") val state: String?,
    @SerializedName(value = "postcode") val postCode: String?,
    @SerializedName(value = "country") val country: String?,
    @SerializedName(value = "country_code") val countryCode: String?
)
