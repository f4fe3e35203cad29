/*
 * Room DAO for driver comments. It offers a bulk insert that replaces rows with the same key, and
 * a paged source of one driver's comments ordered with the newest dateMillis first.
 */
package com.lorrodex.persistence.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrodex.persistence.data.UserComment

@Dao
abstract class UserCommentsDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insertAll(comments: List<UserComment>)

  @Query("SELECT * FROM user_comments WHERE driver_id = :driverId ORDER BY dateMillis DESC")
  abstract fun getAll(driverId: Int): DataSource.Factory<Int, UserComment>
}
