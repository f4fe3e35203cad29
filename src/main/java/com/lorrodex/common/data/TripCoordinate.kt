/*
 * Holds one trip point that can cross Android component boundaries as a Parcelable and also be
 * Java-serialized. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them, because CREATOR rebuilds instances through it.
 */
package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class TripCoordinate(
    val longitude: Double,
    val latitude: Double,
    val name: String,
    val number: Int,
    val entrance: String?
) : Parcelable, Serializable {
    /**
     * Reads fields in writeToParcel's order; a null name becomes an empty string, while entrance
     * stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Puts latitude first, so latitude 52.5 and longitude 13.4 give "52.5,13.4".
     */
    fun getRawCoordinates(): String {
        return "$latitude,$longitude"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeString(entrance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripCoordinate> {
        override fun createFromParcel(parcel: Parcel): TripCoordinate {
            return TripCoordinate(parcel)
        }

        override fun newArray(size: Int): Array<TripCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}
