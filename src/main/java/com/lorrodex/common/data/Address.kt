package com.lorrodex.common.data

import com.google.gson.annotations.SerializedName

/**
 * A favourite address, under the names the server takes it with (AddFavoriteAddressRequest).
 */
data class Address(
    @SerializedName("id") val id: Int,
    @SerializedName("caption") val name: String?,
    @SerializedName("street") val address: String,
    @SerializedName("entrance") val porch: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
