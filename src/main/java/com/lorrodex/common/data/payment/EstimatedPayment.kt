package com.lorrodex.common.data.payment

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The payment of an active trip: the agreed [estimatedCost], the [bonuses] taken off it and the
 * tariff's minimum; once the trip ends, [resultF3] (the trip's cost), [waitingCost] and
 * [waitingTime] (s). [method] is a PaymentType code, [cardType] a CardTypes code.
 */
data class EstimatedPayment(
    val estimatedCost: Int = 0,
    val bonuses: Int = 0,
    val tariff_min_price: Int = 0,
    val method: Int = 2, // PaymentType.CASH_WITH_BONUS, the app's default
    val id: Int? = null,
    val actualCost: Int? = null,
    val cardNumbers: String? = null,
    var cardType: Int = -1,
    val resultF3: Int = 0,
    val waitingCost: Int = 0,
    val waitingTime: Long = 0
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(estimatedCost)
        parcel.writeInt(bonuses)
        parcel.writeInt(tariff_min_price)
        parcel.writeInt(method)
        parcel.writeValue(id)
        parcel.writeValue(actualCost)
        parcel.writeString(cardNumbers)
        parcel.writeInt(cardType)
        parcel.writeInt(resultF3)
        parcel.writeInt(waitingCost)
        parcel.writeLong(waitingTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EstimatedPayment> {
        override fun createFromParcel(parcel: Parcel) = EstimatedPayment(parcel)
        override fun newArray(size: Int): Array<EstimatedPayment?> = arrayOfNulls(size)
    }
}
