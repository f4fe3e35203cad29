/*
 * Gson maps the addressId integer alongside the inherited success and error fields.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class AddFavoriteAddressResponse(
    @SerializedName("addressId")
    val addressId: Int
) : BaseResponse()
