/*
 * Parcelable value with a service's id, name and price, so it can travel in Bundles and Intents.
 */
package com.lorrodex.data.models

import android.os.Parcel
import android.os.Parcelable

data class ServicePrice(val id: Int, val name: String, val price: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeInt(id)
        writeString(name)
        writeString(price)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServicePrice> {
            override fun createFromParcel(parcel: Parcel) = with(parcel){
                // The !! throws if a string is null; writeToParcel writes both non-null strings.
                ServicePrice(readInt(),readString()!!,readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ServicePrice?>(size)
        }
    }

}
