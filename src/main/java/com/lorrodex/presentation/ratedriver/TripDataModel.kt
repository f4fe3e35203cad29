/*
 * Carries one finished trip's id, addresses, driver details and skip flag between Android
 * components by writing them into a Parcel and rebuilding them from it. writeToParcel and the
 * Parcel constructor must handle the same six values in the same order, and Android calls that
 * constructor through CREATOR.
 */
package com.lorrodex.presentation.ratedriver

import android.os.Parcel
import android.os.Parcelable

data class TripDataModel(
    val id: Int,
    val startAddress: String?,
    val finishAddress: String?,
    val driverName: String?,
    val driverPhotoLink: String?,
    val canSkip: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the flag comes back as a
     * byte, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(startAddress)
        parcel.writeString(finishAddress)
        parcel.writeString(driverName)
        parcel.writeString(driverPhotoLink)
        // canSkip is written as byte 1 or 0 so the constructor's byte comparison restores it.
        parcel.writeByte(if (canSkip) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDataModel> {
        override fun createFromParcel(parcel: Parcel): TripDataModel {
            return TripDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TripDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
