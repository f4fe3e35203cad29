/*
 * Holds a driver's name, rating and car details and parcels them field by field. The parcel
 * constructor must read in exactly the order writeToParcel writes: name, rating, description,
 * number, photo. Swapping any two would shift every later field.
 */
package com.lorrodex.presentation.cancelorder

import android.os.Parcel
import android.os.Parcelable

data class HubDriver(val driverName: String,
                     val driverRating: Double,
                     val carDescription: String,
                     val carNumber: String,
                     val carPhoto: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverName)
        parcel.writeDouble(driverRating)
        parcel.writeString(carDescription)
        parcel.writeString(carNumber)
        parcel.writeString(carPhoto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HubDriver> {
        override fun createFromParcel(parcel: Parcel): HubDriver {
            return HubDriver(parcel)
        }

        override fun newArray(size: Int): Array<HubDriver?> {
            return arrayOfNulls(size)
        }
    }

}
