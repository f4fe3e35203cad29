/*
 * Room database at schema version 20 over six entity tables, exposing one generated DAO per table
 * plus a raw-SQL upsert for cached addresses. CompletedTripConverter is registered for the whole
 * database, so fields of its trip type are stored as JSON text. The migrations in the companion
 * object take effect only when they are passed to the database builder.
 */
package com.lorrodex.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorrodex.persistence.converters.CompletedTripConverter
import com.lorrodex.persistence.dao.BoundsDao
import com.lorrodex.persistence.dao.CachedAddressesDao
import com.lorrodex.persistence.dao.CompletedTripsDao
import com.lorrodex.persistence.dao.FavoriteAddressesDao
import com.lorrodex.persistence.dao.UserCommentsDao
import com.lorrodex.persistence.dao.UsersDao
import com.lorrodex.persistence.data.CachedAddress
import com.lorrodex.persistence.data.CompletedTrip
import com.lorrodex.persistence.data.Coordinate
import com.lorrodex.persistence.data.FavoriteAddress
import com.lorrodex.persistence.data.User
import com.lorrodex.persistence.data.UserComment
import timber.log.Timber

@Database(
  entities = [User::class,
    CompletedTrip::class,
    UserComment::class,
    Coordinate::class,
    FavoriteAddress::class,
    CachedAddress::class
  ],
  version = 20
)
@TypeConverters(CompletedTripConverter::class)
abstract class HubDatabase : RoomDatabase() {

  abstract fun usersDao(): UsersDao
  abstract fun completedTripsDao(): CompletedTripsDao
  abstract fun userCommentsDao(): UserCommentsDao
  abstract fun boundsDao(): BoundsDao
  abstract fun favoriteAddressesDao(): FavoriteAddressesDao
  abstract fun cachedAddressesDao(): CachedAddressesDao

  /**
   * Upserts by street and title. The subselect supplies the id of a matching row: if row 7
   * matches, INSERT OR REPLACE rewrites row 7, and with no match it yields NULL, so SQLite assigns
   * a fresh id. A null title never satisfies title=?, so such an address always gets a new row.
   */
  fun insertOrUpdateCachedAddress(cachedAddress: CachedAddress) {
    // The first two arguments feed the subselect, and the remaining eleven follow the column list
    // in order, so adding a column means editing both lists together.
    val cursor = query(
      "INSERT OR REPLACE INTO cached_addresses(id, street, latitude, longitude, porch, timestamp, title, subtitle, region, city, houseNumber, streetName) VALUES ((SELECT id FROM cached_addresses WHERE street=? AND title=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
      arrayOf(
        cachedAddress.street,
        cachedAddress.title,
        cachedAddress.street,
        cachedAddress.latitude,
        cachedAddress.longitude,
        cachedAddress.porch,
        cachedAddress.timestamp,
        cachedAddress.title,
        cachedAddress.subtitle,
        cachedAddress.region,
        cachedAddress.city,
        cachedAddress.houseNumber,
        cachedAddress.streetName
      )
    )
    Timber.d("Inserted rows: ${cursor.count}")
    while(cursor.moveToNext()) {
      Timber.d(cursor.getLong(2).toString())
    }
    cursor.close()
  }

  /**
   * Runs exactly the same statement and bindings as insertOrUpdateCachedAddress. The address's own
   * id is never bound, so the row is still resolved from street and title.
   */
  fun insertOrUpdateCachedAddressWithId(cachedAddress: CachedAddress) {
    val cursor = query(
        "INSERT OR REPLACE INTO cached_addresses(id, street, latitude, longitude, porch, timestamp, title, subtitle, region, city, houseNumber, streetName) VALUES ((SELECT id FROM cached_addresses WHERE street=? AND title=?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
        arrayOf(
          cachedAddress.street,
          cachedAddress.title,
          cachedAddress.street,
          cachedAddress.latitude,
          cachedAddress.longitude,
          cachedAddress.porch,
          cachedAddress.timestamp,
          cachedAddress.title,
          cachedAddress.subtitle,
          cachedAddress.region,
          cachedAddress.city,
          cachedAddress.houseNumber,
          cachedAddress.streetName
        )
    )
    Timber.d("Inserted rows: ${cursor.count}")
    while(cursor.moveToNext()) {
      Timber.d(cursor.getLong(2).toString())
    }
    cursor.close()
  }


  companion object {

    /**
     * Rebuilds addresses through a temporary table so the old aid column becomes an
     * autoincrementing id. Rows are copied with their aid values kept as ids before the old table
     * is dropped.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `addresses` RENAME TO `temp_addresses`;")
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT NOT NULL, `porch` INTEGER);"
        )
        database.execSQL(
          "INSERT INTO addresses(`id`, `name`, `address`, `porch`) SELECT `aid`, `name`, `address`, `porch` FROM `temp_addresses`;"
        )
        database.execSQL("DROP TABLE `temp_addresses`;")
      }
    }

    /**
     * Renames the address table to favorite_addresses and creates cached_addresses, where porch is
     * still NOT NULL at this step.
     */
    val MIGRATION_5_6 = object : Migration(5, 6) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `addresses` RENAME TO `favorite_addresses`")
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `cached_addresses` (" +
            "latitude REAL NOT NULL, " +
            "longitude REAL NOT NULL, " +
            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "street TEXT NOT NULL, " +
            "porch TEXT NOT NULL" +
            ")"
        )
      }
    }

    /**
     * Recreates cached_addresses with a nullable porch, because SQLite cannot drop a NOT NULL
     * constraint in place. No rows are copied from temp_cached, so this step empties the cache.
     */
    val MIGRATION_6_7 = object : Migration(6, 7) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `cached_addresses` RENAME TO `temp_cached`")
        database.execSQL(
          "CREATE TABLE IF NOT EXISTS `cached_addresses` (" +
            "latitude REAL NOT NULL, " +
            "longitude REAL NOT NULL, " +
            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "street TEXT NOT NULL, " +
            "porch TEXT" +
            ")"
        )

        database.execSQL("DROP TABLE `temp_cached`")
      }
    }

    /**
     * Adds a nullable timestamp, which getRecentAddresses sorts on. Existing rows get NULL, and
     * SQLite places NULL last in descending order.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `cached_addresses` ADD timestamp INTEGER;")
      }
    }

    /**
     * Adds nullable title and subtitle columns; the upsert matches on title together with street.
     */
    val MIGRATION_8_9 = object : Migration(8, 9) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `cached_addresses` ADD title TEXT;")
        database.execSQL("ALTER TABLE `cached_addresses` ADD subtitle TEXT;")
      }
    }
  }
}
