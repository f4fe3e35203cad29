/*
 * Summary of a finished trip: id, recorded coordinates, payment and time, with optional Evos,
 * driver, service ids and user.
 */
package com.lorrodex.common.data.trips

import com.lorrodex.common.data.Evos
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.driver.Driver
import com.lorrodex.common.data.payment.ActualPayment
import com.lorrodex.common.data.user.User

import java.util.ArrayList

/**
 * Only coordinates, payment, id and time are non-null.
 */
data class CompletedTrip(
    val id: Int,
    val coordinates: ArrayList<TripCoordinate>,

    val evos: Evos?,
    val driver: Driver?,
    val payment: ActualPayment,

    val time: Long,
    val services: ArrayList<Int>?,

    val user: User?
)
