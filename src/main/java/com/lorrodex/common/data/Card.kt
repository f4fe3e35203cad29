/*
 * Card is written to a Parcel field by field and read back in the same order: isMain as one byte,
 * numbers as a string, and id and type as boxed values so that their nulls survive.
 */
package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A saved bank card: the digits it shows ([numbers]) and its [type] (a CardTypes code).
 */
data class Card(
    val isMain: Boolean,
    val numbers: String?,
    val id: Int?,
    val type: Int?
) : Parcelable, Serializable {

    /**
     * Any non-zero byte reads as true; reading out of writeToParcel's order would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isMain) 1 else 0)
        parcel.writeString(numbers)
        parcel.writeValue(id)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel) = Card(parcel)
        override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
    }
}
