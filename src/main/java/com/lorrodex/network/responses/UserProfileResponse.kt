/*
 * A BaseResponse that carries one ProfileUser read from the JSON user key.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.user.ProfileUser

data class UserProfileResponse(
    @SerializedName("user")
    val user: ProfileUser
): BaseResponse()
