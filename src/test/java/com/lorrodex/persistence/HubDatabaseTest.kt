/*
 * Opens HubDatabase with Room, using the app's migrations and the destructive fallback. Every DAO
 * and database call runs on one background executor, because Room rejects queries on the main
 * thread unless told otherwise. The tests cover three things. Completed trips are read per user,
 * newest first. A cached address is upserted by street and title. BoundsValidator judges points
 * against the bound coordinates stored in the database.
 */
package com.lorrodex.persistence

import android.os.Looper
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import com.lorrodex.common.BoundsValidator
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.payment.ActualPayment
import com.lorrodex.persistence.data.CachedAddress
import com.lorrodex.persistence.data.CompletedTrip
import com.lorrodex.persistence.data.Coordinate
import com.lorrodex.persistence.data.User
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.data.MapAddress
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The database as AppModule.provideDatabase builds it: the DAOs' queries and the app's own SQL run
 * on the tables it creates.
 */
@RunWith(RobolectricTestRunner::class)
class HubDatabaseTest {

  /**
   * A named database file, closed after each test in close().
   */
  private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubDatabase::class.java, "hub-db")
    .fallbackToDestructiveMigration()
    .addMigrations(HubDatabase.MIGRATION_1_2, HubDatabase.MIGRATION_5_6, HubDatabase.MIGRATION_6_7, HubDatabase.MIGRATION_8_9)
    .build()
  /**
   * A single thread, so inserts and reads run in the order they are submitted.
   */
  private val io = Executors.newSingleThreadExecutor()

  /**
   * get() blocks until the block ends, and rethrows any failure wrapped in an ExecutionException.
   */
  private fun <T> onIo(block: () -> T): T = io.submit(Callable { block() }).get()

  @After fun close() {
    db.close()
    io.shutdown()
  }

  /**
   * Builds the network-side CompletedTrip. The persistence CompletedTrip wraps it together with an
   * id and a user id. Its actualCost of 80 is read back later.
   */
  private fun trip(id: Int, time: Long) = com.lorrodex.common.data.trips.CompletedTrip(
    id, arrayListOf(TripCoordinate(34.8, 50.9, "вул. Соборна, 1", 0, null)), null, null,
    ActualPayment(1, null, 80, null), time, null, null
  )

  @Test fun completedTripsAreTheUsersNewestFirst() {
    onIo {
      db.usersDao().insert(User(1, null, 4.9f, "+380501234567", "Olena", null, 2, 0))
      db.usersDao().insert(User(2, null, null, "+380661234567", null, null, 0, 0))
      db.completedTripsDao().insertAll(
        listOf(CompletedTrip(10, trip(10, 1_000), 1), CompletedTrip(11, trip(11, 3_000), 1), CompletedTrip(12, trip(12, 2_000), 2))
      )
    }
    val trips = onIo {
      (db.completedTripsDao().getAll(1).create() as LimitOffsetDataSource<CompletedTrip>).loadRange(0, 10)!!
    }
    // User 1 has trips 10 (time 1000) and 11 (time 3000). Trip 12 belongs to user 2 and is left
    // out.
    assertEquals(listOf(11, 10), trips.map { it.id })
    assertEquals(80, trips[0].completedTrip.payment.actualCost)
  }

  @Test fun cachedAddressWithTheSameStreetAndTitleIsReplaced() {
    fun address(title: String, porch: String?, timestamp: Long) = CachedAddress(
      "вул. Соборна", "1", "Суми", null, "вул. Соборна, 1", title, "Суми", 50.9, 34.8, porch, timestamp
    )
    onIo {
      db.insertOrUpdateCachedAddress(address("Соборна, 1", null, 1))
      db.insertOrUpdateCachedAddress(address("Кафе", null, 2))
      // Same street and title as the first insert, so this row replaces it with porch "3" and
      // timestamp 3. "Кафе" has a different title and stays.
      db.insertOrUpdateCachedAddress(address("Соборна, 1", "3", 3))
    }
    val recent = onIo { db.cachedAddressesDao().getRecentAddresses().blockingGet() }
    // The replaced row, with timestamp 3, comes before "Кафе", with timestamp 2.
    assertEquals(listOf("Соборна, 1" to "3", "Кафе" to null), recent.map { it.title to it.porch })
  }

  @Test fun boundsValidatorTellsPointsInsideTheServiceAreaFromOthers() {
    onIo {
      // These four points are the corners of the box spanning latitudes 50.83 to 50.97 and
      // longitudes 34.72 to 34.91.
      db.boundsDao().insertAll(
        listOf(Coordinate(1, 50.83, 34.72), Coordinate(2, 50.97, 34.72), Coordinate(3, 50.97, 34.91), Coordinate(4, 50.83, 34.91))
      )
    }
    fun at(latitude: Double, longitude: Double) = MapAddress(Focus.FROM, null, null, null, null, "", latitude, longitude)
    // centre lies inside that box and kyiv lies outside it.
    val centre = at(50.9077, 34.7981)
    val kyiv = at(50.45, 30.52)
    val validator = BoundsValidator(db)
    val results = mutableListOf<Pair<Boolean, MapAddress?>>()
    validator.isWithinBounds(centre) { inside, faulty -> results += inside to faulty }
    // The list includes a null. The expected result, false with kyiv, shows the null is passed
    // over and the outside point is reported.
    validator.isWithinBounds(mutableListOf(centre, null, kyiv)) { inside, faulty -> results += inside to faulty }
    // The callbacks come asynchronously. The main looper is idled in a loop for up to 5 s, until
    // both results are in.
    val deadline = System.currentTimeMillis() + 5_000
    while (results.size < 2 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
    // Compared as a set because the two callbacks can arrive in either order.
    assertEquals(setOf(true to null, false to kyiv), results.toSet())
  }
}
