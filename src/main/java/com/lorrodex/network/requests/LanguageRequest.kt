/*
 * Carries a language as an integer under the JSON key language.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class LanguageRequest(
    @SerializedName("language") val language: Int
)
