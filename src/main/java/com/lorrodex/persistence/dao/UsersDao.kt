/*
 * Room DAO for users. Insert-or-replace returns the row id, getFlowableUser re-emits the user
 * whenever the users table changes, and getUser is a blocking single read.
 */
package com.lorrodex.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrodex.persistence.data.User
import io.reactivex.Flowable

@Dao
abstract class UsersDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun insert(user: User): Long

  @Query("SELECT * FROM users WHERE id = :userId")
  abstract fun getFlowableUser(userId: Int): Flowable<User>

  @Query("SELECT * FROM users WHERE id = :userId")
  abstract fun getUser(userId: Int): User


}
