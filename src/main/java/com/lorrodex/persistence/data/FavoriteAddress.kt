package com.lorrodex.persistence.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorite_addresses",
    foreignKeys = [ForeignKey(entity = User::class, parentColumns = ["id"], childColumns = ["userId"])]
)
data class FavoriteAddress(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val name: String?,
    val address: String,
    val porch: String?,
    val longitude: Double,
    val latitude: Double,
    val userId: Int
)
