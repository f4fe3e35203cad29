/*
 * Carries the order id of a driver push through a Parcel. The constructor reads back the single
 * int that writeToParcel writes, and CREATOR rebuilds the model from it.
 */
package com.lorrodex.notifications.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A push about the driver of order [orderId] (found, arrived, waiting).
 */
data class TaxiModel(val orderId: Int) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(orderId)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TaxiModel> {
        override fun createFromParcel(parcel: Parcel) = TaxiModel(parcel)
        override fun newArray(size: Int): Array<TaxiModel?> = arrayOfNulls(size)
    }
}
