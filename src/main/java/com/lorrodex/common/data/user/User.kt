/*
 * Name-and-phone pair that can travel both as a Parcel and through Java serialization. The Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.lorrodex.common.data.user

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class User(val name: String, val phone: String) : Parcelable, Serializable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
