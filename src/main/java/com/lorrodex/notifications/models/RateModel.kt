/*
 * Carries a rate-trip push through a Parcel. CREATOR uses the Parcel constructor, which must read
 * the fields in the order writeToParcel writes them. If the two orders differ, the strings come
 * back in the wrong fields.
 */
package com.lorrodex.notifications.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A push asking to rate the trip [orderId]: where it went and who drove.
 */
data class RateModel(
    val orderId: Int,
    val startAddress: String?,
    val finishAddress: String?,
    val userName: String?,
    val userImage: String?
) : Parcelable {

    /**
     * The id is read first, then the four strings in the order they were written. readString gives
     * back null for any string that was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeString(startAddress)
        parcel.writeString(finishAddress)
        parcel.writeString(userName)
        parcel.writeString(userImage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RateModel> {
        override fun createFromParcel(parcel: Parcel) = RateModel(parcel)
        override fun newArray(size: Int): Array<RateModel?> = arrayOfNulls(size)
    }
}
