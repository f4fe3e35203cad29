/*
 * Lets Room store the common trip type as a Gson JSON string and rebuild it on read, with one Gson
 * instance serving both directions.
 */
package com.lorrodex.persistence.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.lorrodex.common.data.trips.CompletedTrip

class CompletedTripConverter {

  private val gson = Gson()

  @TypeConverter
  fun toStringCompleted(completedTrip: CompletedTrip): String = gson.toJson(completedTrip)
  @TypeConverter
  fun toCompletedTrip(completedTrip: String): CompletedTrip = gson.fromJson(completedTrip, CompletedTrip::class.java)


}
