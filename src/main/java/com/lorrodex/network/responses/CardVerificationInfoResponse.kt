/*
 * Carries card verification payment data, both Gson-decoded and Parcelable. The Parcel layout
 * extends the base one: the base success byte comes first, then the PaymentInfo parcelable. A data
 * class primary constructor takes only paymentInfo, so the public Parcel constructor hands the
 * success byte to a private constructor.
 */
package com.lorrodex.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.PaymentInfo

data class CardVerificationInfoResponse(
    @SerializedName("paymentData")
    val paymentInfo: PaymentInfo
) : BaseResponse() {
    // The base fields are written before the payment data, so they are read first.
    constructor(parcel: Parcel) : this(parcel, parcel.readByte() != 0.toByte())

    /**
     * Reads the payment data, then restores isSuccess, because the base no-argument constructor
     * leaves it false.
     */
    private constructor(parcel: Parcel, isSuccess: Boolean) : this(
        parcel.readParcelable<PaymentInfo>(PaymentInfo::class.java.classLoader)!!
    ) {
        this.isSuccess = isSuccess
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the success byte first so the Parcel constructor's first read finds it.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(paymentInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardVerificationInfoResponse> {
        override fun createFromParcel(parcel: Parcel): CardVerificationInfoResponse {
            return CardVerificationInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<CardVerificationInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
