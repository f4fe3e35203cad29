/*
 * Coordinate travels through a Parcel as two doubles and then a float; the Parcel constructor
 * reads them in the order writeToParcel writes them, and CREATOR rebuilds it from there.
 */
package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A car's position; [degree] turns its marker.
 */
data class Coordinate(
    val latitude: Double,
    val longitude: Double,
    val degree: Float
) : Parcelable, Serializable {

    /**
     * No field can be null, so plain primitive reads are enough.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble(), parcel.readFloat())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeFloat(degree)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Coordinate> {
        override fun createFromParcel(parcel: Parcel) = Coordinate(parcel)
        override fun newArray(size: Int): Array<Coordinate?> = arrayOfNulls(size)
    }
}
