/*
 * Gson model for a response that lists Comment objects under the JSON key "comments".
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Comment

data class DriverProfileCommentsResponse(
    @SerializedName("comments")
    val comments: List<Comment>
) : BaseResponse()
