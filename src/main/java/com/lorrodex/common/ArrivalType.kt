package com.lorrodex.common

/**
 * `arrival.carArrival` of a trip: an order for now or a preliminary (scheduled) one.
 */
enum class ArrivalType(val code: Int) {
    NOW(0),
    PRELIMINARY(1)
}
