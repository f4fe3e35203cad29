/*
 * Holds either a HubDriver or an EvosDriver, with isEvos saying which one, and writes itself into
 * a Parcel. Both nested values are written with writeParcelable and read back in the same order
 * with their own class loaders. The boolean is stored as one byte.
 */
package com.lorrodex.presentation.cancelorder

import android.os.Parcel
import android.os.Parcelable

data class Driver(val hubDriver: HubDriver? = null, val evosDriver: EvosDriver? = null, val isEvos: Boolean = false) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(HubDriver::class.java.classLoader),
            parcel.readParcelable(EvosDriver::class.java.classLoader),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(hubDriver, flags)
        parcel.writeParcelable(evosDriver, flags)
        parcel.writeByte(if (isEvos) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel): Driver {
            return Driver(parcel)
        }

        override fun newArray(size: Int): Array<Driver?> {
            return arrayOfNulls(size)
        }
    }

}
