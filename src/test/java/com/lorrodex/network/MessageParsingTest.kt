/*
 * Checks that a Gson built with GsonListAdapter for every List and PushMessageSerializer for every
 * Bundle reads socket events, error responses and push data into the app's models. Push bundles
 * hold only strings. The test turns a Bundle into a JSON tree with toJsonTree and then maps that
 * tree onto TaxiModel or RateModel, the same two steps push data goes through.
 */
package com.lorrodex.network

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.lorrodex.common.GsonListAdapter
import com.lorrodex.common.PushMessageSerializer
import com.lorrodex.common.PushType
import com.lorrodex.network.responses.BaseResponse
import com.lorrodex.notifications.models.RateModel
import com.lorrodex.notifications.models.TaxiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the socket and the push service send, read with the app's Gson (as AppModule.provideGson
 * builds it).
 */
@RunWith(RobolectricTestRunner::class)
class MessageParsingTest {

  /**
   * A type-hierarchy adapter also covers subtypes, so every List implementation and every Bundle
   * goes through these adapters.
   */
  private val gson = GsonBuilder()
    .registerTypeHierarchyAdapter(List::class.java, GsonListAdapter())
    .registerTypeHierarchyAdapter(Bundle::class.java, PushMessageSerializer())
    .create()

  @Test fun socketEvents() {
    val arrived = gson.fromJson(
      """{"orderId":"321","timings":{"currentTime":1000,"startWaitingTime":2000,"startPaidWaitingTime":3000,"startTripTime":null},
        "coordinates":{"latitude":50.9,"longitude":34.8,"degree":90}}""",
      Message.DriverInPlace::class.java
    )
    // The JSON key orderId ends up on the model's id property.
    assertEquals("321", arrived.id)
    assertEquals(3000L, arrived.timings.startPaidWaitingTime)
    // A JSON null timing stays null rather than turning into zero.
    assertNull(arrived.timings.startTripTime)
    assertEquals(90f, arrived.coordinates.degree)

    val cars = gson.fromJson(
      """{"nearestCars":[{"id":7,"distance":350,"newCoordinates":{"latitude":50.9,"longitude":34.8,"degree":0},"carTypes":[1],"tariffGroups":[1,4]}]}""",
      Message.NearbyCars::class.java
    )
    assertEquals(listOf(1, 4), cars.nearestCars.single().tariffGroups)

    val error = gson.fromJson("""{"success":false,"error":{"code":401,"message":"Unauthorized"}}""", BaseResponse::class.java)
    assertEquals(false, error.isSuccess)
    assertEquals(401, error.error?.code)
  }

  @Test fun pushDataBecomesItsModel() {
    val found = Bundle().apply {
      putString("typeId", "11")
      putString("orderId", "321")
      // car is a JSON string inside the bundle. The next asserts show the serializer expands it
      // into a nested object with id 5.
      putString("car", """{"id":5,"number":"BM 1234 AA"}""")
    }
    val tree = gson.toJsonTree(found)
    assertEquals(5, tree.asJsonObject["car"].asJsonObject["id"].asInt)
    // typeId arrives as a string, so it is converted to an Int before PushType.getPushType.
    assertEquals(PushType.TAXI_WAS_FOUND, PushType.getPushType(found.getString("typeId")!!.toInt()))
    // The orderId string "321" becomes the number 321 in TaxiModel.
    assertEquals(321, gson.fromJson(tree, TaxiModel::class.java).orderId)

    val rate = Bundle().apply {
      putString("typeId", "14")
      putString("orderId", "322")
      putString("startAddress", "вул. Соборна, 1")
      putString("userName", "Іван")
    }
    // The expected model has orderId 322 as a number. It has null in the two places the bundle
    // gives no value.
    assertEquals(
      RateModel(322, "вул. Соборна, 1", null, "Іван", null),
      gson.fromJson(gson.toJsonTree(rate), RateModel::class.java)
    )
  }
}
