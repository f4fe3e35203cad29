/*
 * Gson reads this nested text pair from main_text and secondary_text, and either may be null.
 */
package com.lorrodex.common.data

import com.google.gson.annotations.SerializedName

data class StructuredFormatting(
    @SerializedName("main_text") val mainText: String?,
    @SerializedName("secondary_text") val secondaryText: String?
)
