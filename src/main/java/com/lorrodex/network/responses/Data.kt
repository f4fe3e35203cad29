/*
 * Gson model for an item with text fields, a list of feature strings and a nested Tariff object;
 * it does not extend BaseResponse.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("feature")
    val feature: List<String>,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("tariff")
    val tariff: Tariff
)
