/*
 * Bundles the inputs of an estimated-price query: carArrival may be null, and services defaults to
 * an empty list.
 */
package com.lorrodex.network

import com.lorrodex.common.data.payment.Payment
import com.lorrodex.common.data.taxicall.Address
import com.lorrodex.common.data.taxicall.CarArrival

data class EstimatedPriceRequest(
    val coordinates: List<Address>,
    val carArrival: CarArrival?,
    val services: List<Int> = arrayListOf(),
    val payment: Payment,
    val isBonusesActive: Boolean
)
