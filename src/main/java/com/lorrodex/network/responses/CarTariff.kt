/*
 * Carries a list of car types and a payment method integer, decoded by Gson and passable between
 * Android components in a Parcel. The Parcel constructor and writeToParcel must keep the same
 * order: the tariff list first, then the payment method.
 */
package com.lorrodex.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.car.CarType

data class CarTariff(
    @SerializedName("tariffs")
    val tariffs: List<CarType>,
    @SerializedName("paymentMethod")
    val paymentMethod: Int
) : Parcelable {
    /**
     * The !! asserts that the list read back is non-null, which holds because writeTypedList
     * always receives the non-null tariffs property.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(CarType)!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(tariffs)
        parcel.writeInt(paymentMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarTariff> {
        override fun createFromParcel(parcel: Parcel): CarTariff {
            return CarTariff(parcel)
        }

        override fun newArray(size: Int): Array<CarTariff?> {
            return arrayOfNulls(size)
        }
    }
}
