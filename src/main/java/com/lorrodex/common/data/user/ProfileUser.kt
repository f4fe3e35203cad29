/*
 * Holds a user's profile and lets Android pass it between components as a Parcel. writeToParcel
 * and the Parcel constructor must handle the same nine fields in the same order, or every field
 * read after a mismatch is wrong. The platform rebuilds instances through CREATOR.
 */
package com.lorrodex.common.data.user

import android.os.Parcel
import android.os.Parcelable

data class ProfileUser(
    val id: Int,
    val image: String?,
    val rating: Float?,
    val phone: String,
    val name: String?,
    val email: String?,
    val doneOrdersCount: Int,
    val undoneOrdersCount: Int,
    val coordinatesUpdateTime: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeValue(rating)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeInt(doneOrdersCount)
        parcel.writeInt(undoneOrdersCount)
        parcel.writeInt(coordinatesUpdateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileUser> {
        override fun createFromParcel(parcel: Parcel): ProfileUser {
            return ProfileUser(parcel)
        }

        override fun newArray(size: Int): Array<ProfileUser?> {
            return arrayOfNulls(size)
        }
    }

}
