package com.lorrodex.presentation.main

import com.lorrodex.common.data.Arrival
import com.lorrodex.common.data.CarArrival

fun getArrival(arrival: Arrival): CarArrival {
    // Only carArrival == 1 means on time. Zero and every other value count as a delay. A missing
    // preliminaryTime becomes 0.
    val isDelay = if (arrival.carArrival == 0) true else arrival.carArrival != 1
    val time = arrival.preliminaryTime ?: 0L
    return CarArrival(isDelay, time)
}
