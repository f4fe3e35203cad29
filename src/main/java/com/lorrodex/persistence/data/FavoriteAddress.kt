package com.lorrodex.persistence.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorite_addresses",
    foreignKeys = [ForeignKey(entity = User::class, parentColumns = ["id"], childColumns = ["userId"])]
)
data class FavoriteAddress(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String?,
    val address: String,
    val porch: String?,
    val longitude: Double,
    val latitude: Double,
    val userId: Int
) : Parcelable {

    @Ignore
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(porch)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FavoriteAddress> {
        override fun createFromParcel(parcel: Parcel) = FavoriteAddress(parcel)
        override fun newArray(size: Int): Array<FavoriteAddress?> = arrayOfNulls(size)
    }
}
