/*
 * PaymentInfo crosses components as a Parcel: writeToParcel writes eight strings and two ints in
 * field order, and the Parcel constructor reads them back in exactly that order.
 */
package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the card verification form posts to the payment service.
 */
data class PaymentInfo(
    val orderReference: String,
    val amount: Int,
    val currency: String,
    val merchantAccount: String,
    val merchantDomainName: String,
    val merchantSignature: String,
    val apiVersion: Int,
    val serviceUrl: String,
    val clientPhone: String,
    val clientEmail: String?
) : Parcelable {

    /**
     * A string read back as null becomes an empty string for each non-null field; only clientEmail
     * keeps its null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    /**
     * amount and apiVersion go in with writeInt between the strings, so moving a write without
     * moving its read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderReference)
        parcel.writeInt(amount)
        parcel.writeString(currency)
        parcel.writeString(merchantAccount)
        parcel.writeString(merchantDomainName)
        parcel.writeString(merchantSignature)
        parcel.writeInt(apiVersion)
        parcel.writeString(serviceUrl)
        parcel.writeString(clientPhone)
        parcel.writeString(clientEmail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel) = PaymentInfo(parcel)
        override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
    }
}
