/*
 * CarType is parceled as id, then totalPrice as a boxed value so that its null survives, then
 * calculatedPrice, and last the tariff as a nested Parcelable.
 */
package com.lorrodex.common.data.car

import android.os.Parcel
import android.os.Parcelable

/**
 * A tariff group's estimate: [totalPrice] is the price to pay, [calculatedPrice] the one before
 * the discount.
 */
data class CarType(
    val id: Int,
    val totalPrice: Int?,
    val calculatedPrice: Int,
    val tariff: CarTariff
) : Parcelable {

    /**
     * tariff is non-null, so the !! throws NullPointerException if the parcel yields no tariff.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readParcelable(CarTariff::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeValue(totalPrice)
        parcel.writeInt(calculatedPrice)
        parcel.writeParcelable(tariff, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarType> {
        override fun createFromParcel(parcel: Parcel) = CarType(parcel)
        override fun newArray(size: Int): Array<CarType?> = arrayOfNulls(size)
    }
}
