/*
 * Carries a trip's rating details together with its estimated payment, payment method, start time
 * and optional finish time through a Parcel. The write order in writeToParcel and the read order
 * in the Parcel constructor must match value for value, including the three nested Parcelable
 * objects.
 */
package com.lorrodex.presentation.ratetotalcostdriver

import android.os.Parcel
import android.os.Parcelable

import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.trips.TimeDoneTrip
import com.lorrodex.presentation.paymentway.PaymentMethod

data class RateTotalCostDataModel(
    val id: Int,
    val startAddress: String?,
    val finishAddress: String?,
    val driverName: String?,
    val driverPhotoLink: String?,
    val canSkip: Boolean,
    val paymentEstimated: EstimatedPayment,
    val paymentMethod: PaymentMethod,
    val timeStart: Long,
    val finishTime: TimeDoneTrip?
) :
    Parcelable {
    /**
     * The payment estimate and the payment method are asserted non-null with !!, so a parcel that
     * holds null for either throws NullPointerException; finishTime may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(EstimatedPayment::class.java.classLoader)!!,
        parcel.readParcelable(PaymentMethod::class.java.classLoader)!!,
        parcel.readLong(),
        parcel.readParcelable(TimeDoneTrip::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(startAddress)
        parcel.writeString(finishAddress)
        parcel.writeString(driverName)
        parcel.writeString(driverPhotoLink)
        parcel.writeByte(if (canSkip) 1 else 0)
        // writeParcelable records each nested object's class, so readParcelable can rebuild it
        // with the given class loader.
        parcel.writeParcelable(paymentEstimated, flags)
        parcel.writeParcelable(paymentMethod, flags)
        parcel.writeLong(timeStart)
        // A null finishTime is accepted here and read back as null.
        parcel.writeParcelable(finishTime, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateTotalCostDataModel> {
        override fun createFromParcel(parcel: Parcel): RateTotalCostDataModel {
            return RateTotalCostDataModel(parcel)
        }

        override fun newArray(size: Int): Array<RateTotalCostDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
