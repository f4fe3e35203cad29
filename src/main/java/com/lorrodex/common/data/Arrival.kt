package com.lorrodex.common.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Where an order stands: [status] is an ArrivalStatus code, [carArrival] an ArrivalType code. The
 * times are in ms: the scheduled pickup, the server's now, and the pickup the driver promised.
 */
data class Arrival(
    val status: Int,
    val carArrival: Int,
    val preliminaryTime: Long?,
    val currentTime: Long?,
    val carArrivalTime: Long?
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeInt(carArrival)
        parcel.writeValue(preliminaryTime)
        parcel.writeValue(currentTime)
        parcel.writeValue(carArrivalTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Arrival> {
        override fun createFromParcel(parcel: Parcel) = Arrival(parcel)
        override fun newArray(size: Int): Array<Arrival?> = arrayOfNulls(size)
    }
}
