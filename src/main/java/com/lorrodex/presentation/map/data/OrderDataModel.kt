/*
 * Holds one order for the map screen: its route points, optional service ids, optional user and an
 * estimated payment. It can be built from a new trip, a completed trip or completed trip details,
 * and it can be passed through an Android Parcel. The companion factories turn each trip type into
 * this model. For completed trips, the route can be reversed and the actual payment is copied into
 * an EstimatedPayment. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.lorrodex.presentation.map.data

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.payment.ActualPayment
import com.lorrodex.common.data.payment.ActualPaymentDetails
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.trips.CompletedTrip
import com.lorrodex.common.data.trips.CompletedTripDetails
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.data.user.User

/**
 * services is an IntArray, and data-class equality would compare arrays by reference, so equals
 * and hashCode are written by hand below.
 */
data class OrderDataModel(
    val coordinates: List<TripCoordinate>,
    val services: IntArray?,
    val user: User?,
    val payment: EstimatedPayment
) : Parcelable {

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<OrderDataModel> {
        override fun createFromParcel(parcel: Parcel): OrderDataModel = OrderDataModel(parcel)

        override fun newArray(size: Int): Array<OrderDataModel?> = arrayOfNulls(size)


        /**
         * Copies each coordinate of the new trip field by field into a fresh TripCoordinate,
         * leaves services and user null and reuses the trip's payment as is.
         */
        fun fromNewTrip(trip: NewTrip): OrderDataModel {
            val tripCoordinates = trip.coordinates.map {
                TripCoordinate(
                    it.longitude,
                    it.latitude,
                    it.name,
                    it.number,
                    it.entrance,
                )
            }
            return OrderDataModel(
                coordinates = tripCoordinates,
                services = null,
                user = null,
                payment = trip.payment,
            )
        }

        /**
         * Returns null when trip is null; with backwards set, a route A, B, C becomes C, B, A.
         */
        fun fromCompletedTrip(trip: CompletedTrip?, backwards: Boolean): OrderDataModel? {
            return trip?.let {
                OrderDataModel(
                    coordinates = trip.coordinates.let {
                        // reversed() returns a reversed copy, so the passed trip keeps its own
                        // order.
                        if (backwards) it.reversed() else it
                    },
                    services = trip.services?.toIntArray(),
                    user = trip.user,
                    payment = getEstimated(trip.payment)
                )
            }
        }

        fun fromCompletedTripDetails(trip: CompletedTripDetails, backwards: Boolean): OrderDataModel {
            return OrderDataModel(
                coordinates = trip.coordinates.let {
                    // As in fromCompletedTrip, the passed trip keeps its own order.
                    if (backwards) it.reversed() else it
                },
                services = trip.services?.toIntArray(),
                user = trip.user,
                payment = getEstimated(trip.payment)
            )
        }

        /**
         * This overload and the one below have the same body, one for each payment type, each
         * copying method, id, actualCost and cardNumbers into an EstimatedPayment.
         */
        private fun getEstimated(payment: ActualPaymentDetails) = EstimatedPayment(
            method = payment.method,
            id = payment.id,
            actualCost = payment.actualCost,
            cardNumbers = payment.cardNumbers
        )

        private fun getEstimated(payment: ActualPayment) = EstimatedPayment(
            method = payment.method,
            id = payment.id,
            actualCost = payment.actualCost,
            cardNumbers = payment.cardNumbers
        )
    }

    /**
     * Reads coordinates, services, user, then payment; a missing coordinate list becomes empty,
     * and a null payment throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TripCoordinate) ?: emptyList(),
        parcel.createIntArray(),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.readParcelable(EstimatedPayment::class.java.classLoader)!!
    )

    /**
     * The write order must match the read order in the Parcel constructor, or fields are read from
     * the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(coordinates)
        parcel.writeIntArray(services)
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(payment, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as OrderDataModel

        if (coordinates != other.coordinates) return false
        // contentEquals compares element by element, and two null arrays count as equal.
        if (!services.contentEquals(other.services)) return false
        if (user != other.user) return false
        if (payment != other.payment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coordinates.hashCode()
        // Null services or user add 0, keeping the 31-multiplier pattern consistent with equals.
        result = 31 * result + (services?.contentHashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + payment.hashCode()
        return result
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
