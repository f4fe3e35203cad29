/*
 * Room DAO for completed trips. It offers a paged source of one user's trips with the newest
 * dateMillis first, a bulk insert that replaces rows with the same key, and deletion by id, which
 * does nothing when no row matches.
 */
package com.lorrodex.persistence.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrodex.persistence.data.CompletedTrip

@Dao
abstract class CompletedTripsDao {

  @Query("SELECT * FROM completed_trips WHERE user_id = :userId ORDER BY dateMillis DESC")
  abstract fun getAll(userId: Int): DataSource.Factory<Int, CompletedTrip>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(completedTrips: List<CompletedTrip>)

  @Query("DELETE FROM completed_trips WHERE id = :id")
  abstract fun delete(id: Int)


}
