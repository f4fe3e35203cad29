/*
 * Carries a flag saying whether payment is for a debt, together with an optional chosen
 * PaymentMethod, through a Parcel. The boolean is written as byte 1 or 0 and read back as true for
 * any nonzero byte.
 */
package com.lorrodex.presentation.map.data

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.presentation.paymentway.PaymentMethod

data class PickPaymentMethodModel(
    val payForDebt: Boolean,
    val paymentMethod: PaymentMethod?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PickPaymentMethodModel> {

        override fun createFromParcel(parcel: Parcel): PickPaymentMethodModel {
            return PickPaymentMethodModel(parcel)
        }

        override fun newArray(size: Int): Array<PickPaymentMethodModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag byte first, then the payment method, matching the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<PaymentMethod>(PaymentMethod::class.java.classLoader,)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (payForDebt) 1 else 0)
        parcel.writeParcelable(paymentMethod, flags)
    }

    override fun describeContents(): Int = 0
}
