/*
 * Defines the phases of the map screen as one sealed, serializable state type: building an order,
 * searching for a driver, a driver found, and payment pending. Order.fromOrder turns an
 * OrderDataModel into an Order state, using the first trip coordinate as the origin and the rest
 * as stops. SearchForDriver wraps a SearchForDriverModel and passes it through a Parcel by
 * delegating to the model's own writeToParcel and parcel constructor. Those two methods must read
 * and write fields in the same order.
 */
package com.lorrodex.presentation.map.data

import android.os.Parcel
import android.os.Parcelable
import com.lorrodex.common.PaymentType
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.Coordinate
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.network.Message
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.OrderTime
import com.lorrodex.presentation.paymentway.PaymentMethod
import java.io.Serializable

sealed class ScreenState: Serializable {

    class Order(
        val origin: MapAddress?,
        val destination: List<MapAddress>,
        val orderTime: OrderTime?,
        val paymentMethod: PaymentMethod?,
        val selectedServices: List<Int>,
        val clearMap: Boolean = false,
        val animateMap: Boolean = true,
        val canceled: Boolean = false,
        val failed: Boolean = false
    ) : ScreenState() {
        companion object {
            /**
             * Requires trip.coordinates to be non-empty, since coordinates[0] is read without a
             * check. For three coordinates, index 0 becomes the origin and indices 1 and 2 become
             * TO stops. With one coordinate the stop list is empty. Order time starts as null, and
             * null services become an empty list.
             */
            fun fromOrder(trip: OrderDataModel): Order {
                val stops = if (trip.coordinates.size > 1)
                    MapAddress.CREATOR.listFromTripCoordinates(Focus.TO, trip.coordinates.subList(1, trip.coordinates.size))
                else
                    emptyList()
                val origin = MapAddress.CREATOR
                    .fromTripCoordinate(Focus.FROM, trip.coordinates[0])
                val payment = PaymentMethod.CREATOR
                    .fromEstimated(trip.payment)

                return Order(origin, stops, null, payment, trip.services?.toList() ?: emptyList())
            }

            /**
             * Splits by the number field rather than by position. If several entries have number
             * 0, the last one is kept as origin. If none do, origin is null and every entry lands
             * in the destination list.
             */
            private fun getCoordinates(coordinates: List<TripCoordinate>): Pair<TripCoordinate?, List<TripCoordinate>> {
                var origin: TripCoordinate? = null
                val destiny = arrayListOf<TripCoordinate>()
                coordinates.forEach {
                    if (it.number == 0) origin = it
                    else destiny.add(it)
                }
                return Pair(origin, destiny)
            }
        }
    }

    data class SearchForDriverModel(
        val orderId: Int,
        val start: TripCoordinate,
        val destination: String,
        var price: Int,
        val isWithDiscount: PaymentType,
        val carArrival: CarArrival = CarArrival(true, 0L),
        var estimatedPayment: EstimatedPayment,
        val cardType: Int
    ) : Serializable, Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so adding or moving a field
         * means changing both. A null string falls back to an empty destination. Each `!!` throws
         * if the nested parcelable comes back null. The discount type is rebuilt from its stored
         * ordinal.
         */
        constructor(parcel: Parcel) : this(
            orderId = parcel.readInt(),
            start = parcel.readParcelable(
                TripCoordinate::class.java.classLoader
            )!!,
            destination = parcel.readString() ?: "",
            price = parcel.readInt(),
            isWithDiscount = PaymentType.values()[parcel.readInt()],
            carArrival = parcel.readParcelable(
                CarArrival::class.java.classLoader
            )!!,
            estimatedPayment = parcel.readParcelable(
                EstimatedPayment::class.java.classLoader
            )!!,
            cardType = parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(orderId)
            parcel.writeParcelable(start, flags)
            parcel.writeString(destination)
            parcel.writeInt(price)
            // Stored as an ordinal, so reordering PaymentType constants changes how existing
            // parcels decode.
            parcel.writeInt(isWithDiscount.ordinal)
            parcel.writeParcelable(carArrival, flags)
            parcel.writeParcelable(estimatedPayment, flags)
            parcel.writeInt(cardType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android's parceling looks up this companion by the name CREATOR to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<SearchForDriverModel> {
            override fun createFromParcel(parcel: Parcel): SearchForDriverModel {
                return SearchForDriverModel(parcel)
            }

            override fun newArray(size: Int): Array<SearchForDriverModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SearchForDriver(var data: SearchForDriverModel): ScreenState(), Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(
                    SearchForDriverModel::class.java.classLoader)!!
        )

        /**
         * Only the wrapped model is written, matching the single read in the parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(data, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SearchForDriver> {
            override fun createFromParcel(parcel: Parcel): SearchForDriver {
                return SearchForDriver(parcel)
            }

            override fun newArray(size: Int): Array<SearchForDriver?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Only tripDetails is required, and the timings, coordinates and origin fields default to
     * null.
     */
    data class FoundDriver(val tripDetails: NewTrip, val timings: Message.Timings? = null, val coordinates: Coordinate? = null, val origin: MapAddress? = null) : ScreenState()

    data class PendingPayment(val tripDetails: NewTrip): ScreenState()
}
