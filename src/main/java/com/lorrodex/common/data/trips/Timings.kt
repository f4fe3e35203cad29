/*
 * Holds a trip's timing values as Longs mapped from JSON by Gson and parcels them in their
 * declared order; only startTripTime may be null.
 */
package com.lorrodex.common.data.trips

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Timings(
    @SerializedName("currentTime")
    val currentTime: Long,
    @SerializedName("startWaitingTime")
    val startWaitingTime: Long,
    @SerializedName("startPaidWaitingTime")
    val startPaidWaitingTime: Long,
    @SerializedName("startTripTime")
    val startTripTime: Long?
): Parcelable, Serializable {
    /**
     * The three required values use raw readLong and writeLong, while startTripTime goes through
     * writeValue so that a null survives; the as? cast turns a null read back into null instead of
     * throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(currentTime)
        parcel.writeLong(startWaitingTime)
        parcel.writeLong(startPaidWaitingTime)
        parcel.writeValue(startTripTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Timings> {
        override fun createFromParcel(parcel: Parcel): Timings {
            return Timings(parcel)
        }

        override fun newArray(size: Int): Array<Timings?> {
            return arrayOfNulls(size)
        }
    }

}
