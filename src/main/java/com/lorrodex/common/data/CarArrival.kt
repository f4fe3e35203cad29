package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * When the car of an order comes: now, or at [time] (ms) for a scheduled order.
 */
data class CarArrival(val isNow: Boolean, val time: Long) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNow) 1 else 0)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarArrival> {
        override fun createFromParcel(parcel: Parcel) = CarArrival(parcel)
        override fun newArray(size: Int): Array<CarArrival?> = arrayOfNulls(size)
    }
}
