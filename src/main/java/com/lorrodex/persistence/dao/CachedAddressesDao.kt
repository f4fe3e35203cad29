/*
 * Room DAO for cached addresses. It offers a bulk insert that replaces rows sharing a primary key,
 * and a one-shot read sorted with the newest timestamp first.
 */
package com.lorrodex.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorrodex.persistence.data.CachedAddress
import io.reactivex.Single

@Dao
interface CachedAddressesDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(addresses: List<CachedAddress>)

  @Query("SELECT * FROM cached_addresses ORDER BY timestamp DESC")
  fun getRecentAddresses(): Single<List<CachedAddress>>
}
