/*
 * Connects the map screen to the network API and the local HubDatabase. Most methods hand their
 * arguments to ApiManager and return its Single unchanged, so the caller subscribes and picks the
 * threads. updateBounds, cacheAddress and cacheAddressWithId instead write to the database
 * themselves: they subscribe on the io scheduler, only log errors and return nothing, so callers
 * cannot wait for or react to the write. Before sending an order, makeTaxiCall turns the origin
 * and destinations into an ordered Address list with constructCoordinates. The shared preferences
 * are read only to pick the language for location lookups.
 */
package com.lorrodex.presentation.map

import android.content.SharedPreferences
import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.Languages
import com.lorrodex.common.data.boundsandstatus.Coordinate
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.data.osm.RouteDataOSM
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.common.data.payment.Payment
import com.lorrodex.common.data.taxicall.Address
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.taxicall.User
import com.lorrodex.network.ApiManager
import com.lorrodex.network.EstimatedPriceResponse
import com.lorrodex.network.MakeTaxiCallResponse
import com.lorrodex.network.requests.CoordinatesOSM
import com.lorrodex.network.responses.BaseResponse
import com.lorrodex.network.responses.ChangedPrice
import com.lorrodex.network.responses.GetBoundsAndStatusResponse
import com.lorrodex.network.responses.NewTripResponse
import com.lorrodex.network.responses.RequestTaxiTimeRangeResponse
import com.lorrodex.network.responses.RouteResponseOCM
import com.lorrodex.network.responses.ServicesPriceResponse
import com.lorrodex.network.responses.TariffGroup
import com.lorrodex.network.responses.TripsNotCompleted
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.CachedAddress
import com.lorrodex.presentation.map.data.MapAddress
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class MapRepository @Inject constructor(
    private val database: HubDatabase,
    private val apiManager: ApiManager,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Holds every input an order needs. If the caller leaves id_car_type or increasedPriceBy out,
     * they are sent as 1 and 0. isInTown decides whether the destinations are sent at all (see
     * constructCoordinates).
     */
    data class MakeTaxiCallData(
        val origin: MapAddress,
        val destination: List<MapAddress>,
        val isInTown: Boolean,
        val carArrival: CarArrival,
        val selectedServices: List<Int>,
        val comment: String?,
        val user: User,
        val payment: Payment,
        val isBonusEnabled: Boolean,
        val isCreateOrderAnyway: Boolean,
        val id_car_type: Int = 1,
        val increasedPriceBy: Int = 0,
    )

    /**
     * Reverse-geocodes a point, using the language stored as an int under "current_language_v2"
     * and converted by Languages. If that key was never written, the code 0 is used.
     */
    fun resolveLocation(
        location: LatLng
    ): Single<PlaceOSM> {
        return apiManager.resolveLocationOSM(
            location.latitude,
            location.longitude,
            Languages.getIsoCodeByCode(sharedPreferences.getInt("current_language_v2", 0))
        )
    }

    fun getCarTypes(isNow: Boolean): Single<TariffGroup> {
        return apiManager.getCarTypes(isNow)
    }

    fun sendIncreasedPrice(increasedPrice: IncreasedPrice): Single<ChangedPrice> {
        return apiManager.sendIncreasedPrice(increasedPrice)
    }

    fun getTripNotCompleted(): Single<TripsNotCompleted> {
        return apiManager.getTripNotCompleted()
    }

    fun getDirections(
        start: LatLng,
        finish: LatLng
    ): Single<RouteDataOSM> {
        return apiManager.routeOSM(
            from = start,
            to = finish
        )
    }

    fun getDirectionsOCM(
        body: CoordinatesOSM
    ): Single<RouteResponseOCM> {
        return apiManager.getMapRouteOCM(
            coordinates = body
        )
    }

    fun getBoundsAndStatus(): Single<GetBoundsAndStatusResponse> {
        return apiManager.getBoundsAndStatus()
    }

    /**
     * Replaces the whole stored boundary set. deleteAll runs before insertAll so that old points
     * do not stay next to the new ones; an empty list therefore leaves the table empty. The call
     * returns at once, and a failure in either step is only logged.
     */
    fun updateBounds(coordinates: List<Coordinate>) {
        Completable.fromCallable {
            with(database.boundsDao()) {
                deleteAll()
                insertAll(
                    coordinates.map {
                        // Copies each network Coordinate into the persistence Coordinate of the
                        // same name, keeping its id, latitude and longitude. The full package name
                        // is needed because the simple name already refers to the imported network
                        // type.
                        com.lorrodex.persistence.data.Coordinate(
                            it.id, it.latitude, it.longitude
                        )
                    }
                )
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onComplete = {
                    Timber.d("Updated bounds")
                }
            )
    }

    fun requestTimeRange(): Single<RequestTaxiTimeRangeResponse> {
        return apiManager.requestTimeRange()
    }

    fun sendHelpTime(orderId: Int, code: Int): Single<BaseResponse> {
        return apiManager.sendHelpTime(orderId, code)
    }

    /**
     * The Address list built here decides which stops the server sees; with isInTown true, only
     * the origin is sent, whatever the destinations are. Every other field is passed through
     * unchanged.
     */
    fun makeTaxiCall(data: MakeTaxiCallData): Single<MakeTaxiCallResponse> {
        val coordinates = constructCoordinates(
            data.origin,
            data.destination,
            data.isInTown
        )

        return apiManager.makeTaxiCall(
            addresses = coordinates,
            carArrival = data.carArrival,
            services = data.selectedServices,
            notes = data.comment,
            requiredUserPhone = data.user,
            payment = data.payment,
            isUseBonuses = data.isBonusEnabled,
            forceCreateNewTrip = data.isCreateOrderAnyway,
            id_car_type = data.id_car_type,
            increasedPriceBy = data.increasedPriceBy
        )
    }

    fun resolveTripInfo(orderId: Int): Single<NewTripResponse> {
        // Sends the order id together with two fixed arguments, both 2, to getNewTrip.
        return apiManager.getNewTrip(orderId, 2, 2)
    }

    /**
     * Expects the stops already in Address form, for example the list built by
     * constructCoordinates. carArrival may be null here, unlike in MakeTaxiCallData.
     */
    fun getEstimatedPrice(
        coordinates: List<Address>,
        carArrival: CarArrival?,
        selectedServices: List<Int>,
        payment: Payment,
        isBonusEnabled: Boolean
    ): Single<EstimatedPriceResponse> {
        return apiManager.checkTaxiCallEstimatedPrice(
            coordinates,
            carArrival,
            selectedServices,
            payment,
            isBonusEnabled
        )
    }

    /**
     * Copies the address into a CachedAddress field by field and stores it through
     * insertOrUpdateCachedAddress. It differs from cacheAddressWithId only in which database
     * method receives the record.
     */
    fun cacheAddress(address: MapAddress) {
        Completable.fromCallable {
            database.insertOrUpdateCachedAddress(
                CachedAddress(
                    streetName = address.streetName,
                    houseNumber = address.houseNumber,
                    city = address.city,
                    region = address.region,
                    street = address.street,
                    title = address.title,
                    subtitle = address.subtitle,
                    latitude = address.latitude,
                    longitude = address.longitude,
                    porch = address.porch
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            )
    }

    fun cacheAddressWithId(address: MapAddress) {
        Completable.fromCallable {
            database.insertOrUpdateCachedAddressWithId(
                CachedAddress(
                    streetName = address.streetName,
                    houseNumber = address.houseNumber,
                    city = address.city,
                    region = address.region,
                    street = address.street,
                    title = address.title,
                    subtitle = address.subtitle,
                    latitude = address.latitude,
                    longitude = address.longitude,
                    porch = address.porch
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                }
            )
    }

    /**
     * Builds the stop list with the origin first and then the destinations in order. Each stop's
     * name comes from the part of its title before the first ", ". Example: streetName "Main St"
     * with title "Main St, 5" gives name = street. The same streetName with title "Mall, Main St"
     * gives "Mall, " followed by street.
     */
    fun constructCoordinates(
        origin: MapAddress,
        destination: List<MapAddress>,
        isInTown: Boolean
    ): List<Address> {
        // The title is only prefixed when its first part is not already the street name
        val originSubtitleResolved = if (origin.streetName == origin.title?.split(", ")?.get(0)) {
            origin.street
        } else {
            origin.title + ", " + origin.street
        }
        // The origin always has number 0 and carries the porch as entrance. Destination entries
        // set no entrance.
        val coords = mutableListOf(
            Address(
                latitude = origin.latitude,
                longitude = origin.longitude,
                name = originSubtitleResolved,
                street = origin.streetName,
                houseNumber = origin.houseNumber,
                place = origin.city,
                region = origin.region,
                number = 0,
                entrance = origin.porch
            )
        )
        // Skipped when isInTown is true, so the result then has only the origin.
        if (!isInTown) {
            // i runs from 1, so destinations are numbered 1, 2, … after the origin's 0, and index
            // i - 1 reads each one. An empty destination list gives the empty range 1..0, and
            // nothing is added.
            for (i in 1..destination.size) {
                val item = destination[i - 1]
                val destinationSubtitleResolved =
                    if (item.streetName == item.title?.split(", ")?.get(0)) {
                        item.street
                    } else {
                        item.title + ", " + item.street
                    }
                coords.add(
                    Address(
                        latitude = item.latitude,
                        longitude = item.longitude,
                        name = destinationSubtitleResolved,
                        street = item.streetName,
                        houseNumber = item.houseNumber,
                        place = item.city,
                        region = item.region,
                        number = i
                    )
                )
            }
        }
        // Contains 1 entry, or 1 + destination.size entries when isInTown is false. Example: two
        // destinations outside town give 3 entries numbered 0, 1 and 2.
        return coords
    }

    fun getPriceServices(): Single<ServicesPriceResponse> {
        return apiManager.servicesPrice()
    }
}
