/*
 * Sends the card ID under the key cardID, not the property name cardId.
 */
package com.lorrodex.network.requests

import com.google.gson.annotations.SerializedName

data class PayForDebtRequest(
    @SerializedName("cardID")val cardId: Int
)
