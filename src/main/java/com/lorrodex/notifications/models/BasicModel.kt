/*
 * Carries a push's type id through a Parcel. The constructor reads back the single int that
 * writeToParcel writes, and CREATOR uses that constructor to rebuild the model.
 */
package com.lorrodex.notifications.models

import android.os.Parcel
import android.os.Parcelable

/**
 * A push that carries only its type ([typeId], a PushType id).
 */
data class BasicModel(val typeId: Int) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(typeId)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BasicModel> {
        override fun createFromParcel(parcel: Parcel) = BasicModel(parcel)
        override fun newArray(size: Int): Array<BasicModel?> = arrayOfNulls(size)
    }
}
