/*
 * Carries profile email and name, both nullable.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class UserProfileRequest(
    @SerializedName("email")val email:String?,
    @SerializedName("name")val name:String?
)
