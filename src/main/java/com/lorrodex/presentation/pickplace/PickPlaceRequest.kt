/*
 * Carries the pick-place screen's arguments through a Parcel: the modification state, the focused
 * field, an optional origin, the destinations and an in-town flag. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. Enums travel as ordinals and the flag
 * as an int. equals and hashCode compare the destination array by content so that two requests
 * with equal destinations are equal.
 */
package com.lorrodex.presentation.pickplace

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState

data class PickPlaceRequest(
    val state: ModifyDestinationState,
    val focus: Focus,
    val origin: MapAddress?,
    val destination: Array<MapAddress>,
    val isInTown: Boolean,
) : Parcelable {
    /**
     * Reads in write order; each stored ordinal indexes into values() of its enum.
     */
    constructor(parcel: Parcel) : this(
        ModifyDestinationState.values()[parcel.readInt()],
        Focus.values()[parcel.readInt()],
        parcel.readParcelable(MapAddress::class.java.classLoader),
        parcel.createTypedArray(MapAddress.CREATOR) ?: emptyArray(),
        parcel.readInt() != 0,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(state.ordinal)
        parcel.writeInt(focus.ordinal)
        parcel.writeParcelable(origin, flags)
        parcel.writeTypedArray(destination, flags)
        // Stored as 1 or 0 for the constructor's nonzero check.
        parcel.writeInt(if (isInTown) 1 else 0)
    }

    // Destinations are compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PickPlaceRequest

        if (state != other.state) return false
        if (focus != other.focus) return false
        if (origin != other.origin) return false
        if (!destination.contentEquals(other.destination)) return false
        if (isInTown != other.isInTown) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + focus.hashCode()
        // A null origin adds 0.
        result = 31 * result + (origin?.hashCode() ?: 0)
        // contentHashCode matches contentEquals in equals, so equal requests get equal hash codes.
        result = 31 * result + destination.contentHashCode()
        result = 31 * result + isInTown.hashCode()
        return result
    }

    override fun describeContents(): Int {
        // No special contents such as file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickPlaceRequest> {
        override fun createFromParcel(parcel: Parcel): PickPlaceRequest {
            return PickPlaceRequest(parcel)
        }

        override fun newArray(size: Int): Array<PickPlaceRequest?> {
            // The array starts as nulls and is filled in by the Parcel machinery.
            return arrayOfNulls(size)
        }
    }
}
