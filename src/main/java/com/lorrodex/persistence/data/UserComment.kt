package com.lorrodex.persistence.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A passenger's comment on the driver [driverId], kept for the driver's profile.
 */
@Entity(tableName = "user_comments")
data class UserComment(
    @PrimaryKey val id: Int,
    val name: String,
    val rating: Int,
    val comment: String?,
    @ColumnInfo(name = "dateMillis") val date: Long,
    @ColumnInfo(name = "driver_id") val driverId: Int
)
