package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A trip handed to a partner dispatcher: when [isUsed], its driver is reached through [phone] and
 * described by [formattedInfo].
 */
data class Evos(
    val isUsed: Boolean,
    val formattedInfo: String?,
    val phone: String?
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isUsed) 1 else 0)
        parcel.writeString(formattedInfo)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Evos> {
        override fun createFromParcel(parcel: Parcel) = Evos(parcel)
        override fun newArray(size: Int): Array<Evos?> = arrayOfNulls(size)
    }
}
