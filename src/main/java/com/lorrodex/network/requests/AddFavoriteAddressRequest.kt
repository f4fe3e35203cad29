/*
 * Holds a favorite address for Gson, which writes name, address and porch under the keys caption,
 * street and entrance.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class AddFavoriteAddressRequest(
    @SerializedName("caption") val name: String?,
    @SerializedName("street") val address: String,
    @SerializedName("entrance") val porch: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)
