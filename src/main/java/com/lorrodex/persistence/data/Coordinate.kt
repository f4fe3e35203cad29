package com.lorrodex.persistence.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A corner of the service area's polygon; the ids keep the corners' order.
 */
@Entity(tableName = "bounds")
data class Coordinate(
    @PrimaryKey val id: Int,
    val latitude: Double,
    val longitude: Double
)
