/*
 * Parcelable wrapper around a single info string, written and read as one string.
 */
package com.lorrodex.presentation.cancelorder

import android.os.Parcel
import android.os.Parcelable

data class EvosDriver(val info: String) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvosDriver> {
        override fun createFromParcel(parcel: Parcel): EvosDriver {
            return EvosDriver(parcel)
        }

        override fun newArray(size: Int): Array<EvosDriver?> {
            return arrayOfNulls(size)
        }
    }

}
