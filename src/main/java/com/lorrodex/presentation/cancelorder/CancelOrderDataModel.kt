/*
 * Carries the order id, the reason status and an optional driver to the cancel screen as a
 * Parcelable, with fields written in the same order the parcel constructor reads them back.
 */
package com.lorrodex.presentation.cancelorder

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.common.ArrivalStatus

data class CancelOrderDataModel(val orderId: Int,
                                var reasonsStatus: ArrivalStatus,
                                val driver: Driver? = null) : Parcelable {

    // The status is parcelled by its ordinal.
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            ArrivalStatus.values()[parcel.readInt()],
            parcel.readParcelable<Driver>(Driver::class.java.classLoader))

    /**
     * The write order must match the secondary constructor: id, then status ordinal, then driver.
     * Reordering either side would misread every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderId)
        parcel.writeInt(reasonsStatus.ordinal)
        parcel.writeParcelable(driver, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CancelOrderDataModel> {
        override fun createFromParcel(parcel: Parcel): CancelOrderDataModel = CancelOrderDataModel(parcel)

        override fun newArray(size: Int): Array<CancelOrderDataModel?> = arrayOfNulls(size)
    }
}
