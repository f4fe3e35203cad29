/*
 * Gson decodes the reasons array into CancelReason items beside the inherited success and error
 * fields.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.CancelReason

data class CancelReasonsResponse(
    @SerializedName("reasons")
    val reasons: List<CancelReason>
) : BaseResponse()
