/*
 * Describes one way to pay: a payment type, an optional card and whether bonuses apply. It can
 * travel between components as a Parcelable or as a Serializable, and PaymentViewModel also stores
 * it as JSON through Gson. fromEstimated builds one from an EstimatedPayment.
 */
package com.lorrodex.presentation.paymentway

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.common.PaymentType
import com.lorrodex.common.data.Card
import com.lorrodex.common.data.payment.EstimatedPayment
import java.io.Serializable

data class PaymentMethod(
    val paymentType: PaymentType,
    val card: Card? = null,
    val isBonusEnabled: Boolean
) : Serializable, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The type comes back from
     * its ordinal, so PaymentType's constant order must match between writer and reader, and an
     * index out of range throws.
     */
    constructor(parcel: Parcel) : this(
        PaymentType.values()[parcel.readInt()],
        parcel.readParcelable(Card::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paymentType.ordinal)
        parcel.writeParcelable(card, flags)
        // Writes the flag as a byte, 1 for true and 0 for false, because the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isBonusEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }

        /**
         * Always builds a Card from the estimate's card fields, even for a cash type. Bonuses are
         * on only for the two bonus types: CARD_WITH_BONUS gives true and CARD, for example, gives
         * false.
         */
        fun fromEstimated(details: EstimatedPayment): PaymentMethod {
            val paymentType = PaymentType.fromInt(details.method)
            return PaymentMethod(
                paymentType = paymentType,
                card = Card(
                    false,
                    details.cardNumbers,
                    details.id,
                    details.cardType
                ),
                isBonusEnabled = when (paymentType) {
                    PaymentType.CASH_WITH_BONUS, PaymentType.CARD_WITH_BONUS -> true
                    else -> false
                }
            )
        }
    }
}
