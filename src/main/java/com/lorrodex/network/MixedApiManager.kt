/*
 * Sends trip listing, single-trip lookup, order cancellation and price increases through the
 * TaxiNode-qualified service. Every other call is inherited from DefaultApiManager, which is built
 * on the Taxi, OSM and OSMRoute services. Each override composes applySingleBgToFgTransformers
 * onto its Single.
 */
package com.lorrodex.network

import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.network.requests.CancelOrderRequest
import com.lorrodex.network.responses.BaseResponse
import com.lorrodex.network.responses.ChangedPrice
import com.lorrodex.network.responses.NewTripResponse
import com.lorrodex.network.responses.NewTripsResponse
import com.lorrodex.network.services.OSMRouteService
import com.lorrodex.network.services.OSMService
import com.lorrodex.network.services.TaxiService
import io.reactivex.Single
import javax.inject.Inject

/**
 * Only nodeTaxiService is kept as a field; the other three services go straight to the parent
 * constructor.
 */
class MixedApiManager @Inject constructor(
    @TaxiNode private val nodeTaxiService: TaxiService,
    @Taxi taxiService: TaxiService,
    @OSM osm: OSMService,
    @OSMRoute osmRoute: OSMRouteService) : DefaultApiManager(taxiService, osm, osmRoute) {

    override fun getNewTrips(): Single<NewTripsResponse> =
        nodeTaxiService.getNewTrips().compose(applySingleBgToFgTransformers())

    override fun getNewTrip(tripId: Int, carRes: Int, driverRes: Int): Single<NewTripResponse> =
        nodeTaxiService.getNewTrip(tripId, carRes, driverRes).compose(applySingleBgToFgTransformers())


    /**
     * The three arguments are wrapped into one CancelOrderRequest; a null reasonId or comment is
     * passed on unchanged.
     */
    override fun cancelOrder(orderId: Int, reasonId: Int?, comment: String?): Single<BaseResponse> =
        nodeTaxiService.cancelOrder(CancelOrderRequest(orderId, reasonId, comment))
            .compose(applySingleBgToFgTransformers())

    override fun sendIncreasedPrice(increasedPrice: IncreasedPrice): Single<ChangedPrice> =
        nodeTaxiService.sendIncreasedPrice(increasedPrice).compose(applySingleBgToFgTransformers())
}
