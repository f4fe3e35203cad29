/*
 * CarTariff holds the pricing for one car type as Gson parses it from snake_case JSON keys. Some
 * counts are Int, while most prices and the times are kept as strings. It moves between Android
 * components as a Parcelable, so writeToParcel and the Parcel constructor must agree on both order
 * and type. priceMin is the only var, so it alone can change after construction.
 */
package com.lorrodex.common.data.car

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarTariff(
        @SerializedName("price_km_city") val priceKmCity: Int,
        @SerializedName("count_km_city") val countKmCity: Int,
        @SerializedName("price_km_countryside") val priceKmCountryside: String,
        @SerializedName("price_seating") val priceSeating: String,
        @SerializedName("price_minute_waiting") val priceMinuteWaiting: String,
        @SerializedName("free_waiting_time") val freeWaitingTime: Int,
        @SerializedName("price_minute") val priceMinute: String,
        @SerializedName("price_min") var priceMin: String,
        @SerializedName("time_from") val timeFrom: String,
        @SerializedName("time_to") val timeTo: String,
        @SerializedName("id_car_type") val idCarType: Int
) : Parcelable {
    /**
     * Each writeInt here pairs with a readInt in the Parcel constructor, and each writeString with
     * a readString, in the same order. One mismatch would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(priceKmCity)
            writeInt(countKmCity)
            writeString(priceKmCountryside)
            writeString(priceSeating)
            writeString(priceMinuteWaiting)
            writeInt(freeWaitingTime)
            writeString(priceMinute)
            writeString(priceMin)
            writeString(timeFrom)
            writeString(timeTo)
            writeInt(idCarType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a string read from the parcel is null, it becomes "", which keeps the properties
     * non-null.
     */
    constructor(parcel: Parcel) : this(
            priceKmCity = parcel.readInt(),
            countKmCity = parcel.readInt(),
            priceKmCountryside = parcel.readString() ?: "",
            priceSeating = parcel.readString() ?: "",
            priceMinuteWaiting = parcel.readString() ?: "",
            freeWaitingTime = parcel.readInt(),
            priceMinute = parcel.readString() ?: "",
            priceMin = parcel.readString() ?: "",
            timeFrom = parcel.readString() ?: "",
            timeTo = parcel.readString() ?: "",
            idCarType = parcel.readInt()
    )

    /**
     * The platform looks this object up by the name CREATOR to rebuild tariffs. newArray gives an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CarTariff> {
        override fun createFromParcel(parcel: Parcel): CarTariff {
            return CarTariff(parcel)
        }

        override fun newArray(size: Int): Array<CarTariff?> {
            return arrayOfNulls(size)
        }
    }


}
