/*
 * Carries a finish time as a date string plus a timezone type and name, parcelled in the order
 * date, timezone_type, timezone.
 */
package com.lorrodex.common.data.trips

import android.os.Parcel
import android.os.Parcelable

data class TimeDoneTrip(
    val date: String,
    val timezone_type: Int,
    val timezone: String
): Parcelable {

    /**
     * A null string read back becomes an empty string. timezone_type goes through writeValue and
     * readValue, which tag the boxed Int with its type before the cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeValue(timezone_type)
        parcel.writeString(timezone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeDoneTrip> {
        override fun createFromParcel(parcel: Parcel): TimeDoneTrip {
            return TimeDoneTrip(parcel)
        }

        override fun newArray(size: Int): Array<TimeDoneTrip?> {
            return arrayOfNulls(size)
        }
    }

}
