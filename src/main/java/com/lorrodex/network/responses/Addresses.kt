/*
 * Wraps the JSON data array of address records with the inherited success and error fields.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class Addresses(
    @SerializedName("data")
    val data: List<AddressResponse>
) : BaseResponse()
