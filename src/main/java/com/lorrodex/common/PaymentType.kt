/*
 * Names four payment kinds by numeric type and maps a type to its icon.
 */
package com.lorrodex.common

import com.lorrodex.R

enum class PaymentType(val type: Int) {
    CASH(1),
    CASH_WITH_BONUS(2),
    CARD(3),
    CARD_WITH_BONUS(4);

    companion object {
        fun fromInt(type: Int): PaymentType {
            PaymentType.values().forEach {
                if (it.type == type) return it
            }
            // An unmatched type, such as 0 or 5, throws instead of returning a default.
            throw IllegalArgumentException("Unknown type")
        }

        /**
         * Bonus variants share their base icon; unknown types give 0.
         */
        fun getDrawableRes(type: Int): Int {
            return when (type) {
                CASH.type, CASH_WITH_BONUS.type -> R.drawable.ic_cash
                CARD.type, CARD_WITH_BONUS.type -> R.drawable.ic_green_card

                else -> 0
            }
        }
    }
}
