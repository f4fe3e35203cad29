/*
 * Bundles an order's driver, car and estimated payment so they can pass between Android components
 * by Parcel or Java serialization. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. fromNewTrip builds an instance only when the trip already has a
 * driver.
 */
package com.lorrodex.presentation.map.data

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.common.data.car.Car
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.trips.NewTrip
import java.io.Serializable

data class DriverData(
        val orderId: Int,
        val driver: Driver?,
        val car: Car?,
        val payment: EstimatedPayment
) : Parcelable, Serializable {
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readParcelable(Driver::class.java.classLoader),
            source.readParcelable(Car::class.java.classLoader),
            source.readParcelable(EstimatedPayment::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(orderId)
        writeParcelable(driver, flags)
        writeParcelable(car, flags)
        writeParcelable(payment, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DriverData> {
        override fun createFromParcel(source: Parcel): DriverData = DriverData(source)
        override fun newArray(size: Int): Array<DriverData?> = arrayOfNulls(size)

        /**
         * Returns null while the trip has no driver. The car may still be null.
         */
        fun fromNewTrip(trip: NewTrip): DriverData? =
                trip.driver?.let { DriverData(trip.id, it, trip.car, trip.payment) }
    }
}
