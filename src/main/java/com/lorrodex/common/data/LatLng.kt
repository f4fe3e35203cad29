package com.lorrodex.common.data

/**
 * A point of the route a finished trip took.
 */
data class LatLng(
    val latitude: Double,
    val longitude: Double
)
