package com.lorrodex.persistence.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A finished trip of the user [userId], kept for the trips list, newest ([dateMillis]) first.
 */
@Entity(
    tableName = "completed_trips",
    foreignKeys = [ForeignKey(entity = User::class, parentColumns = ["id"], childColumns = ["user_id"])]
)
data class CompletedTrip(
    @PrimaryKey val id: Int,
    val completedTrip: com.lorrodex.common.data.trips.CompletedTrip,
    @ColumnInfo(name = "user_id") val userId: Int,
    val dateMillis: Long = completedTrip.time
)
