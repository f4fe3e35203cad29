/*
 * Base for the Gson-decoded replies, holding the success flag and optional error that every
 * subclass inherits. It also makes the reply Parcelable, but only the success flag crosses a
 * Parcel, as one byte.
 */
package com.lorrodex.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Error

open class BaseResponse() : Parcelable {

    @SerializedName("success")
    var isSuccess: Boolean = false

    @SerializedName("error")
    var error: Error? = null

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isSuccess = parcel.readByte() != 0.toByte()
    }

    /**
     * Subclasses that add fields call this first, so this byte must also be read first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isSuccess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseResponse> {
        override fun createFromParcel(parcel: Parcel): BaseResponse {
            return BaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
