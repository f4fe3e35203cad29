/*
 * Fuller record of a finished trip than CompletedTrip, adding an optional route of points, car
 * delivery data, driver and car details, and a comment.
 */
package com.lorrodex.common.data.trips

import com.lorrodex.common.data.CarDelivery
import com.lorrodex.common.data.Evos
import com.lorrodex.common.data.LatLng
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.car.Car
import com.lorrodex.common.data.driver.DriverDetails
import com.lorrodex.common.data.payment.ActualPaymentDetails
import com.lorrodex.common.data.user.User

import java.util.ArrayList

/**
 * Unlike CompletedTrip, services here is a read-only List and payment uses the details type.
 */
data class CompletedTripDetails(
    val id: Int,
    val route: ArrayList<LatLng>?,
    val coordinates: ArrayList<TripCoordinate>,

    val evos: Evos?,
    val carDelivery: CarDelivery,
    val driver: DriverDetails?,
    val car: Car?,
    val user: User?,
    val payment: ActualPaymentDetails,
    val services: List<Int>?,

    val comment: String?
)
