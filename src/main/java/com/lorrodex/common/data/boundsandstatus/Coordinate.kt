/*
 * Latitude and longitude pair with an id; unlike TripCoordinate, it is neither Parcelable nor
 * Serializable.
 */
package com.lorrodex.common.data.boundsandstatus

data class Coordinate(
    val id: Int,
    val latitude: Double,
    val longitude: Double
)
