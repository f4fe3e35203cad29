package com.lorrodex.network.requests

/**
 * A point of a route request; [num] orders the points from 0.
 */
data class PointsNumOCM(
    val latitude: Double,
    val longitude: Double,
    val num: Int
)
