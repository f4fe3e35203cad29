/*
 * Car holds one vehicle record that Gson fills from the JSON keys named in its annotations. It can
 * move between Android components either as a Parcel or through Java serialization. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and the platform uses
 * CREATOR to rebuild a Car from a Parcel.
 */
package com.lorrodex.common.data.car

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Car(
        @SerializedName("id") val id: Int,

        @SerializedName("brand") val brand: String,

        @SerializedName("model") val model: String,

        @SerializedName("color") val color: String,

        @SerializedName("number") val number: String,

        @SerializedName("smallImage") val smallImage: String? = null,

        @SerializedName("bigImage") val bigImage: String? = null,

        @SerializedName("image") val image: String? = null
) : Parcelable, Serializable {

    /**
     * Fields are written in declaration order, and the Parcel constructor reads them back in that
     * same order, so adding or moving a field here means changing it there too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(id)
            writeString(brand)
            writeString(model)
            writeString(color)
            writeString(number)
            writeString(smallImage)
            writeString(bigImage)
            writeString(image)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing text field becomes "" so the non-null properties hold, while the three image
     * fields keep null.
     */
    constructor(parcel: Parcel): this(
            id = parcel.readInt(),
            brand = parcel.readString() ?: "",
            model = parcel.readString() ?: "",
            color = parcel.readString() ?: "",
            number = parcel.readString() ?: "",
            smallImage = parcel.readString(),
            bigImage = parcel.readString(),
            image = parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<Car> {
        override fun createFromParcel(parcel: Parcel): Car {
            return Car(parcel)
        }

        override fun newArray(size: Int): Array<Car?> {
            return arrayOfNulls(size)
        }
    }


}
