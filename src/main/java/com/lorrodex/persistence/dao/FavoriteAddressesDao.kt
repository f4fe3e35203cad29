/*
 * Room DAO for favorite addresses with whole-table and single-row deletes. Every insert overload
 * replaces any row that shares a primary key, and getAll is a synchronous, unsorted read of every
 * row.
 */
package com.lorrodex.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrodex.persistence.data.FavoriteAddress

@Dao
interface FavoriteAddressesDao {

  @Query("DELETE FROM favorite_addresses")
  fun deleteAll()

  @Query("DELETE FROM favorite_addresses WHERE id = :id")
  fun delete(id: Int)

  /**
   * Matches the row by the entity's primary key, so the other field values do not affect which row
   * is removed.
   */
  @Delete
  fun delete(favoriteAddress: FavoriteAddress)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(vararg favoriteAddresses: FavoriteAddress)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(favoriteAddresses: List<FavoriteAddress>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(favoriteAddress: FavoriteAddress)

  @Query("SELECT * FROM favorite_addresses")
  fun getAll(): List<FavoriteAddress>
}
