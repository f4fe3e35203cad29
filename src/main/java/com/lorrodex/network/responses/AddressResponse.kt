/*
 * Gson fills one address record, where only street, house_number and order_info use JSON keys that
 * differ from the property names. The text parts may be null, while coordinates, timestamp,
 * order_info and id are primitives.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

class AddressResponse(
    @SerializedName("street")
    val streetName: String?,
    @SerializedName("house_number")
    val houseNumber: String?,
    val city: String?,
    val region: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    @SerializedName("order_info")
    val orderInfo: Int,
    val id: Int
)
