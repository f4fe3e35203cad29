package com.lorrodex.persistence.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in user's profile as last fetched.
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey val id: Int,
    val image: String?,
    val rating: Float?,
    val phone: String,
    val name: String?,
    val email: String?,
    val doneOrdersCount: Int,
    val undoneOrdersCount: Int
)
