/*
 * Carries everything needed to place a taxi order: route points, optional arrival, services and
 * comment, user, payment and two flags, with car type 1, tmp true and zero price increase by
 * default.
 */
package com.lorrodex.network

import com.lorrodex.common.data.payment.Payment
import com.lorrodex.common.data.taxicall.Address
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.taxicall.User

data class MakeTaxiCallRequest(
    val coordinates: List<Address>,
    val carArrival: CarArrival?,
    val services: List<Int>?,
    val comment: String?,
    val user: User,
    val payment: Payment,
    val isBonusesActive: Boolean,
    val isCreateOrderAnyway: Boolean,
    val id_car_type: Int = 1,
    val tmp: Boolean = true,
    val increasedPriceBy: Int = 0
)
