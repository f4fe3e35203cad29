package com.lorrodex.persistence.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An address the user went to or from, offered again when picking a place; [timestamp] (ms, the time
 * it is cached unless given) puts the latest first.
 */
@Entity(tableName = "cached_addresses")
data class CachedAddress(
    val streetName: String?,
    val houseNumber: String?,
    val city: String?,
    val region: String?,
    val street: String,
    val title: String?,
    val subtitle: String?,
    val latitude: Double,
    val longitude: Double,
    val porch: String?,
    val timestamp: Long? = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
