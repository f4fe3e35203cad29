/*
 * Driver is parceled field by field: id, name, rating, image and phone, then coordinates as a
 * nested Parcelable that may be null.
 */
package com.lorrodex.common.data.driver

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.common.data.Coordinate
import java.io.Serializable

/**
 * The driver of an active trip; [coordinates] is where the car is.
 */
data class Driver(
    val id: Int,
    val name: String,
    val rating: Double,
    val image: String?,
    val phone: String,
    val coordinates: Coordinate?
) : Parcelable, Serializable {

    /**
     * name and phone fall back to an empty string when they are read as null; image and
     * coordinates keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readParcelable(Coordinate::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeDouble(rating)
        parcel.writeString(image)
        parcel.writeString(phone)
        // writeParcelable stores the class name ahead of the Coordinate fields, and readParcelable
        // uses it with the class loader it is given.
        parcel.writeParcelable(coordinates, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Driver> {
        override fun createFromParcel(parcel: Parcel) = Driver(parcel)
        override fun newArray(size: Int): Array<Driver?> = arrayOfNulls(size)
    }
}
