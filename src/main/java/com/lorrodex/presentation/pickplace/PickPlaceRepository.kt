/*
 * Supplies the pick-place screen with recent addresses, address history and autocomplete results.
 * getRecentAddresses reads the local address cache first. If the cache holds fewer than two
 * entries, it fetches the history from ApiManager, turns each record into a CachedAddress, inserts
 * the records, and then reads the cache again, so callers receive the database list in both cases.
 * autocomplete passes the query through with the ISO code of the language stored in preferences.
 */
package com.lorrodex.presentation.pickplace

import android.content.SharedPreferences
import android.util.Log
import com.annimon.stream.Stream
import com.lorrodex.common.Languages
import com.lorrodex.network.ApiManager
import com.lorrodex.network.responses.Addresses
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.CachedAddress
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PickPlaceRepository @Inject constructor(
    internal val database: HubDatabase,
    internal val apiManager: ApiManager,
    private val prefs: SharedPreferences
) {

    fun getRecentAddresses() =
        database.cachedAddressesDao().getRecentAddresses()
            .flatMap { addressList ->
                if (addressList.size < 2) {
                    // Zero or one cached entries triggers a history sync; an error from the
                    // request becomes the error of the returned stream.
                    apiManager.getAddressesHistory()
                        .observeOn(Schedulers.io())
                        .doOnSuccess {
                            val addresses = Stream.of(it.data)
                                .map { address ->
                                    // Split the full address and derive the cached street/house/region parts from it
                                    val streetHouse = address.address?.split(", ")

                                    var streetHouseResult: String
                                    var streetHouseNumberResult: String
                                    var regionNameResult: String

                                    // The address begins with the street name. For example, "Main
                                    // St, 5, Springfield" with city "Springfield" drops the
                                    // trailing city, giving street and title "Main St, 5" and
                                    // subtitle "Springfield". If the last part is not the city,
                                    // the whole address is kept.
                                    if (streetHouse?.first() == address.streetName) {
                                        streetHouseResult = if (streetHouse?.last() == address.city) {
                                            streetHouse?.subList(0, streetHouse.size - 1)?.joinToString(", ").orEmpty()
                                        } else {
                                            streetHouse?.subList(0, streetHouse.size)?.joinToString(", ").orEmpty()
                                        }
                                        streetHouseNumberResult = streetHouseResult
                                        regionNameResult = address.city.toString()
                                    } else {
                                        // In this case the first part becomes the title (for
                                        // example "Central Station") and the remaining parts
                                        // become both street and subtitle. With no address at all,
                                        // the title comes from streetName and the rest stays
                                        // empty.
                                        streetHouseNumberResult = if (streetHouse?.first() == null)
                                            address.streetName.toString() else streetHouse?.first().toString()

                                        streetHouseResult = streetHouse?.subList(1, streetHouse.size)?.joinToString(", ").orEmpty()
                                        regionNameResult = streetHouseResult
                                    }

                                    CachedAddress(
                                        streetName = address.streetName,
                                        houseNumber = address.houseNumber,
                                        city = address.city,
                                        region = address.region,
                                        street = streetHouseResult,
                                        title = streetHouseNumberResult,
                                        subtitle = regionNameResult,
                                        latitude = address.latitude,
                                        longitude = address.longitude,
                                        porch = null,
                                        timestamp = address.timestamp,
                                        id = address.id,
                                    )
                                }.toList()

                            // Records are inserted in ascending id order.
                            val sortedAddresses = addresses.sortedBy { adr -> adr.id }

                            // The insert is called inside doOnSuccess, so it is issued before the
                            // cache is queried again by andThen.
                            database.cachedAddressesDao().insert(sortedAddresses)
                            Log.d("getAddress", "getAddressHistory4 ")
                        }
                        .ignoreElement()
                        .andThen(database.cachedAddressesDao().getRecentAddresses())
                } else {
                    Log.d("getAddress", "getAddressHistory5 ")
                    database.cachedAddressesDao().getRecentAddresses()
                }
            }

    /**
     * Returns the raw network history, with no caching or conversion.
     */
    fun getAddressHistory(): Single<Addresses> {
        Log.d("getAddress", "getAddressHistoryMain ")
        return apiManager.getAddressesHistory()
    }

    /**
     * lat and lon may be null and are forwarded as they are. The language comes from the int
     * preference "current_language_v2", which defaults to 0 when unset.
     */
    fun autocomplete(target: String, lat: Double?, lon: Double?) =
        apiManager.autocompleteOSM(
            query = target,
            lang = Languages.getIsoCodeByCode(
                prefs.getInt("current_language_v2", 0)
            ),
            latitude = lat,
            longitude = lon
        )
}
