package com.lorrodex.notifications.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A push about order [orderId] itself (no car found, price changed, cancelled by the driver).
 */
data class OrderModel(val orderId: Int) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(orderId)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderModel> {
        override fun createFromParcel(parcel: Parcel) = OrderModel(parcel)
        override fun newArray(size: Int): Array<OrderModel?> = arrayOfNulls(size)
    }
}
