/*
 * Holds one map point tagged with the Focus it belongs to, and moves it between screens by Parcel
 * or Java serialization. An instance built without an explicit id takes the next value from a
 * shared atomic counter. Parceling carries the id through unchanged. Parcel reads mirror
 * writeToParcel field by field, so a new field must be added at the same position in both.
 */
package com.lorrodex.presentation.map.data

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.presentation.map.Focus
import java.io.Serializable
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

data class MapAddress(
        val focus: Focus,
        val streetName: String?,
        val houseNumber: String?,
        val city: String?,
        val region: String?,
        val street: String,
        val latitude: Double,
        val longitude: Double,
        val id: Int = idGenerator.getAndIncrement(),
        val porch: String? = null,
        var title: String? = "",
        val subtitle: String? = null
) : Parcelable, Serializable {
    constructor(source: Parcel) : this(
            Focus.valueOf(source.readString()?:""),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString() ?: "",
            source.readDouble(),
            source.readDouble(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(focus.name)
        writeString(streetName)
        writeString(houseNumber)
        writeString(city)
        writeString(region)
        writeString(street)
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(id)
        writeString(porch)
        writeString(title)
        writeString(subtitle)
    }

    override fun describeContents() = 0

    fun toLatLng() = LatLng(latitude, longitude)

    /**
     * Copies every field, including id and the current title, so only the porch differs.
     */
    fun setPorch(porch: String?) =
        MapAddress(focus, streetName, houseNumber, city, region, street, latitude, longitude, id, porch, title, subtitle)

    companion object CREATOR : Parcelable.Creator<MapAddress> {
        override fun createFromParcel(source: Parcel): MapAddress = MapAddress(source)
        override fun newArray(size: Int): Array<MapAddress?> = arrayOfNulls(size)

        // Shared by all instances built with a default id. For example, a seed of 412 gives ids
        // 412, 413 and so on to successive new addresses.
        private val idGenerator = AtomicInteger(Random().nextInt(1000))

        // Returns null for a null coordinate. The address parts are empty strings, the street
        // comes from the coordinate name and the porch from its entrance.
        fun fromTripCoordinate(focus: Focus, coord: TripCoordinate?): MapAddress? =
                coord?.let { MapAddress(focus, "", "", "", "", it.name, it.latitude, it.longitude, porch = it.entrance) }

        // Unlike fromTripCoordinate, this leaves the porch null, and each element gets a fresh id.
        fun listFromTripCoordinates(focus: Focus, coords: List<TripCoordinate>) =
                coords.map { MapAddress(focus, "", "", "", "", it.name, it.latitude, it.longitude) }
    }
}
