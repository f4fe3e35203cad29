/*
 * Gson model for a reply with an integer blocked status, a comment, and BlockedData that may be
 * null.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.BlockedData

data class DebtBlockingResponse(
    @SerializedName("blockedStatus")
    val blockedStatus: Int,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("blockedData")
    val blockedData: BlockedData?
) : BaseResponse()
