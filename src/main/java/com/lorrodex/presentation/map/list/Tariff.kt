/*
 * Holds one tariff option together with the order settings chosen for it (contact, comment, time,
 * porter count, toggles), and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the nested Creator rebuilds a Tariff
 * by reading them back in the same order. The two sequences must stay aligned field for field.
 * Booleans travel as 1 or 0 ints.
 */
package com.lorrodex.presentation.map.list

import android.os.Parcel
import android.os.Parcelable

data class Tariff(
        var id: Int,
        val image: Int,
        val nameTariff: String = "",
        val description: String? = "",
        val feature: List<String>?,
        var price: String,
        var priceMin: Int = 0,
        var totalPrice: Int = 0,
        var calculatePrice: Int = 0,
        var logo: String = "",
        var icon: String = "",
        var friendName: String,
        var friendPhone: String,
        var comment: String,
        var time: String,
        var orderTime: Long = 0L,
        var countPorters: Int = 0,
        var settingsOrder: Int = 0,
        var portersTime: String = "",
        var isCheckAnimal: Boolean = false,
        var isCheckedFriend: Boolean = false,
        var isCheckedTime: Boolean = false,
        var isCheckedComment: Boolean = false,
        var isCheckedBody: Boolean = false,
        var isCheckedPorter: Boolean = false,
        var isCheckedGarbage: Boolean = false
) : Parcelable {

    /**
     * Each write here pairs with the read at the same position in createFromParcel; inserting or
     * reordering a field on only one side shifts every later value, e.g. an Int read where a
     * String was written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(image)
        parcel.writeString(nameTariff)
        // description and feature are nullable; the parcel records null, so readString and
        // createStringArrayList can return null for them.
        parcel.writeString(description)
        parcel.writeStringList(feature)
        parcel.writeString(price)
        parcel.writeInt(priceMin)
        parcel.writeInt(totalPrice)
        parcel.writeInt(calculatePrice)
        parcel.writeString(logo)
        parcel.writeString(icon)
        parcel.writeString(friendName)
        parcel.writeString(friendPhone)
        parcel.writeString(comment)
        parcel.writeString(time)
        parcel.writeLong(orderTime)
        parcel.writeInt(countPorters)
        parcel.writeInt(settingsOrder)
        parcel.writeString(portersTime)
        // Any non-zero int reads back as true, so 1 for true and 0 for false round-trip exactly.
        parcel.writeInt(if (isCheckAnimal) 1 else 0)
        parcel.writeInt(if (isCheckedFriend) 1 else 0)
        parcel.writeInt(if (isCheckedTime) 1 else 0)
        parcel.writeInt(if (isCheckedComment) 1 else 0)
        parcel.writeInt(if (isCheckedBody) 1 else 0)
        parcel.writeInt(if (isCheckedPorter) 1 else 0)
        parcel.writeInt(if (isCheckedGarbage) 1 else 0)

    }

    /**
     * 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff {
            // Non-nullable String fields are read with !!, so a null in any of those positions
            // throws NullPointerException instead of producing a Tariff.
            return Tariff(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<Tariff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tariff> = Creator()
    }
}
