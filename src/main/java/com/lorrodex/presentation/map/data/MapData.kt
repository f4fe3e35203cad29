/*
 * Wraps a ScreenState for storage in a Parcel. The state travels as a Java-serialized object, so
 * the cast on read throws ClassCastException if a different object was written.
 */
package com.lorrodex.presentation.map.data

import android.os.Parcel
import android.os.Parcelable

data class MapData(
        val state: ScreenState
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readSerializable() as ScreenState
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(state)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MapData> {
        override fun createFromParcel(source: Parcel): MapData = MapData(source)
        override fun newArray(size: Int): Array<MapData?> = arrayOfNulls(size)
    }
}
