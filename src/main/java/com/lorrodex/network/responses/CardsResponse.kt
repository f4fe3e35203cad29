/*
 * Gson decodes the cards array and the isBonusesActive flag on top of the inherited success and
 * error fields.
 */
package com.lorrodex.network.responses

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Card

data class CardsResponse(
    @SerializedName("cards")
    val cards: List<Card>,
    @SerializedName("isBonusesActive")
    val isBonusesActive: Boolean
) : BaseResponse()
