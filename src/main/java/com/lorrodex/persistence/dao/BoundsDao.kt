/*
 * Room DAO over the bounds table of Coordinate rows. It offers a bulk insert that replaces rows
 * with the same key, a full clear, and a one-shot Single read of all rows.
 */
package com.lorrodex.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrodex.persistence.data.Coordinate
import io.reactivex.Single

@Dao
abstract class BoundsDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(coordinates: List<Coordinate>)

  @Query("DELETE FROM bounds")
  abstract fun deleteAll()

  @Query("SELECT * FROM bounds")
  abstract fun getAll(): Single<List<Coordinate>>
}
