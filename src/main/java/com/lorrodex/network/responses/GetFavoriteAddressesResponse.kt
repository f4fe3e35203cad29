/*
 * Gson model for a reply that wraps a list of favourite addresses and extends BaseResponse.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Address

data class GetFavoriteAddressesResponse(
    @SerializedName("addresses") val addresses: List<Address>
) : BaseResponse()
