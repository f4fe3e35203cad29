package com.lorrodex.common.data

/**
 * When a finished trip was ([time], ms), how far it went ([distance], km) and how long it took
 * ([tripTime], ms).
 */
data class CarDelivery(
    val time: Long,
    val distance: Double,
    val tripTime: Long?
)
