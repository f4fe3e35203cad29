/*
 * Models the messages the network layer delivers as one sealed hierarchy of BaseResponse
 * subclasses, so a when over Message can cover every kind. Gson's SerializedName maps JSON keys
 * such as orderId onto the id fields. Car and Timings are nested payload types, not messages
 * themselves.
 */
package com.lorrodex.network

import com.google.gson.annotations.SerializedName
import com.lorrodex.common.data.Coordinate
import com.lorrodex.network.responses.BaseResponse

sealed class Message : BaseResponse() {

    data class NearbyCars(
        val nearestCars: List<Car>
    ) : Message()

    data class ApproachingCar(
        @SerializedName("orderId") val id: Int,
        @SerializedName("latitude" )val latitude: Double,
        @SerializedName("longitude") val longitude: Double
    ) : Message() {
        /**
         * Joins the two values with a comma and no space, using Kotlin's default Double
         * formatting. For example, 55.75 and 37.62 give "55.75,37.62".
         */
        fun getRawCoordinates() = "$latitude,$longitude"
    }

    data class FoundCar(
        @SerializedName("orderId") val id: Int,
        @SerializedName("coordinates") val coordinates: Coordinate
    ) : Message()

    /**
     * Declared as a plain class with no fields, so two instances compare by identity, unlike the
     * data classes.
     */
    class CarNotFound : Message()

    /**
     * The orderId key is a String here, while ApproachingCar, FoundCar and DriverNotEnoughMoney
     * read the same key as an Int.
     */
    data class FinishOrder(
        @SerializedName("orderId") val id: String
    ) : Message()


    /**
     * Driver refused the trip
     */
    data class DriverRefused(
        @SerializedName("orderId") val id: String,
        @SerializedName("reasonId") val reason: Int,
        val status: Int,
    ) : Message()

    data class DriverNotEnoughMoney(
        @SerializedName("orderId") val id: Int,
        @SerializedName("message") val message: String,
    ) : Message()

    data class DriverInPlace(
        @SerializedName("orderId") val id: String,
        @SerializedName("timings") val timings: Timings,
        @SerializedName("coordinates") val coordinates: Coordinate
    ): Message()

    data class DriverOnTheWay(
        @SerializedName("orderId") val id: String,
        @SerializedName("timings") val timings: Timings
    ): Message()

    data class PendingPayment(
        @SerializedName("orderId") val id: String
    ) : Message()

    /**
     * Without SerializedName, Gson uses the property names id and pushId as the JSON keys.
     */
    data class BeepSound(
        val id: String,
        val pushId: Int
    ) : Message()

    /**
     * Only oldCoordinates may be null; newCoordinates is always expected to be present.
     */
    data class Car(
        val id: Int,
        val distance: Int,
        val oldCoordinates: Coordinate?,
        val newCoordinates: Coordinate,
        val carTypes: List<Int>,
        val tariffGroups: List<Int>
    )

    /**
     * currentTime is a var, so it can be changed after construction while the start times stay
     * fixed.
     */
    data class Timings(
        var currentTime: Long,
        val startWaitingTime: Long,
        val startPaidWaitingTime: Long,
        val startTripTime: Long?
    ) {
        // Copies each field one to one from the trips Timings type.
        constructor(timings: com.lorrodex.common.data.trips.Timings): this(
            currentTime = timings.currentTime,
            startWaitingTime = timings.startWaitingTime,
            startPaidWaitingTime = timings.startPaidWaitingTime,
            startTripTime = timings.startTripTime
        )
    }
}
