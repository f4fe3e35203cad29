/*
 * Packs a boolean flag and a PickPlaceRequest into a Parcel so the pair can travel, for example,
 * inside a Bundle. The Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them.
 */
package com.lorrodex.presentation.favoriteaddresses

import android.os.Parcel
import android.os.Parcelable

import com.lorrodex.presentation.pickplace.PickPlaceRequest

data class PickFavoritePlaceRequest(val isPicker: Boolean, val request: PickPlaceRequest) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable<PickPlaceRequest>(PickPlaceRequest::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as one byte, 1 or 0, and any nonzero byte reads back as true. It
        // must stay ahead of the nested request so the read order matches.
        parcel.writeByte(if (isPicker) 1 else 0)
        parcel.writeParcelable(request, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickFavoritePlaceRequest> {
        override fun createFromParcel(parcel: Parcel): PickFavoritePlaceRequest {
            return PickFavoritePlaceRequest(parcel)
        }

        override fun newArray(size: Int): Array<PickFavoritePlaceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
