/*
 * Arrival choice for a car, either now or at an optional time, passable through an Android Parcel
 * or Java serialization.
 */
package com.lorrodex.common.data.taxicall

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CarArrival(val isNow: Boolean, val time: Long?) : Parcelable, Serializable {

    /**
     * Reads in the order writeToParcel writes: a byte where nonzero means true, then a value cast
     * to Long, or null.
     */
    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte(), parcel.readValue(Long::class.java.classLoader) as? Long)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isNow) 1 else 0)
        parcel.writeValue(time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarArrival> {
        override fun createFromParcel(parcel: Parcel) = CarArrival(parcel)
        override fun newArray(size: Int): Array<CarArrival?> = arrayOfNulls(size)
    }
}
