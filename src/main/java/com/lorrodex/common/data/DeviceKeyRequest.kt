/*
 * Request body that Gson sends with the key under firebaseInstanceKey.
 */
package com.lorrodex.common.data

import com.google.gson.annotations.SerializedName

data class DeviceKeyRequest(
    @SerializedName("firebaseInstanceKey") val firebaseInstanceKey: String
)
