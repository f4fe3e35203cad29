/*
 * Implements ApiManager by packing each method's arguments into a request object and passing it to
 * one of three injected services: the taxi backend, an OSM place service or an OSM route service.
 * Each returned RxJava Single is subscribed on the io scheduler and delivers its result on the
 * Android main thread. Calls whose response type extends BaseResponse also pass through an error
 * handler. That handler turns a reply with isSuccess false into HubException.ApiError and wraps
 * any other failure in HubException.Error. The OSM calls, getCarTypes and servicesPrice get only
 * the thread switching, so their errors reach subscribers unchanged.
 */
package com.lorrodex.network

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.data.DeviceKeyRequest
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.data.osm.RouteDataOSM
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.common.data.payment.Payment
import com.lorrodex.common.data.taxicall.Address
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.taxicall.User
import com.lorrodex.network.requests.AddFavoriteAddressRequest
import com.lorrodex.network.requests.AutocompleteRequest
import com.lorrodex.network.requests.CancelOrderRequest
import com.lorrodex.network.requests.ConfirmCodeRequest
import com.lorrodex.network.requests.CoordinatesOSM
import com.lorrodex.network.requests.HelpTimeRequest
import com.lorrodex.network.requests.LanguageRequest
import com.lorrodex.network.requests.LocationDeterminationRequest
import com.lorrodex.network.requests.PayForDebtRequest
import com.lorrodex.network.requests.RateTripRequest
import com.lorrodex.network.requests.RegistrationRequest
import com.lorrodex.network.requests.SendPhoneLanguageRequest
import com.lorrodex.network.requests.SendPhoneRequest
import com.lorrodex.network.requests.UserProfileRequest
import com.lorrodex.network.responses.AddFavoriteAddressResponse
import com.lorrodex.network.responses.Addresses
import com.lorrodex.network.responses.BaseResponse
import com.lorrodex.network.responses.CancelReasonsResponse
import com.lorrodex.network.responses.CardVerificationInfoResponse
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.network.responses.ChangedPrice
import com.lorrodex.network.responses.CompletedTripResponse
import com.lorrodex.network.responses.CompletedTripsResponse
import com.lorrodex.network.responses.ConfirmCodeResponse
import com.lorrodex.network.responses.DebtBlockingResponse
import com.lorrodex.network.responses.DiscountsResponse
import com.lorrodex.network.responses.DriverProfileCommentsResponse
import com.lorrodex.network.responses.DriverProfileResponse
import com.lorrodex.network.responses.GetBoundsAndStatusResponse
import com.lorrodex.network.responses.GetFavoriteAddressesResponse
import com.lorrodex.network.responses.GetHelpEmailResponse
import com.lorrodex.network.responses.LanguageResponse
import com.lorrodex.network.responses.NewTripResponse
import com.lorrodex.network.responses.NewTripsResponse
import com.lorrodex.network.responses.RequestTaxiTimeRangeResponse
import com.lorrodex.network.responses.RouteResponseOCM
import com.lorrodex.network.responses.ServicesPriceResponse
import com.lorrodex.network.responses.TariffGroup
import com.lorrodex.network.responses.TripsNotCompleted
import com.lorrodex.network.responses.UserProfileResponse
import com.lorrodex.network.services.OSMRouteService
import com.lorrodex.network.services.OSMService
import com.lorrodex.network.services.TaxiService

import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class DefaultApiManager @Inject constructor(
    @Taxi private val taxiService: TaxiService,
    @OSM private val osm: OSMService,
    @OSMRoute private val osmRoute: OSMRouteService
) : ApiManager {


    /**
     * The phone number and the integer language code travel together in one
     * SendPhoneLanguageRequest, unlike changePhone, which sends the number alone.
     */
    override fun sendPhone(phoneNumber: String, language: Int): Single<BaseResponse> =
        taxiService.sendPhone(
            SendPhoneLanguageRequest(
                phone = phoneNumber,
                language = language
            )
        ).compose(applySingleBgToFgTransformers())

    /**
     * This uses SendPhoneRequest, which carries only the phone and no language.
     */
    override fun changePhone(phoneNumber: String): Single<BaseResponse> =
        taxiService.changePhone(SendPhoneRequest(phone = phoneNumber))
            .compose(applySingleBgToFgTransformers())

    /**
     * The same ConfirmCodeRequest shape is used by confirmNewPhoneCode; the two differ only in
     * which taxiService endpoint receives it and in the response type.
     */
    override fun confirmCode(phoneNumber: String, code: String): Single<ConfirmCodeResponse> =
        taxiService.confirmCode(
            ConfirmCodeRequest(
                phone = phoneNumber,
                code = code
            )
        ).compose(applySingleBgToFgTransformers())

    override fun confirmNewPhoneCode(phone: String, code: String): Single<BaseResponse> =
        taxiService.confirmNewPhoneCode(
            ConfirmCodeRequest(
                phone = phone,
                code = code
            )
        ).compose(applySingleBgToFgTransformers())

    /**
     * The arguments are passed to RegistrationRequest by position, so they must stay in the order
     * name, email, code that its constructor expects; email and code may be null.
     */
    override fun registration(name: String, email: String?, code: String?): Single<BaseResponse> =
        taxiService.registration(RegistrationRequest(name, email, code))
            .compose(applySingleBgToFgTransformers())

    override fun logout(): Single<BaseResponse> =
        taxiService.logout().compose(applySingleBgToFgTransformers())


    override fun getUserProfile(): Single<UserProfileResponse> =
        taxiService.userProfile().compose(applySingleBgToFgTransformers())

    /**
     * Either field may be null; what the server does with a null name or email is up to it, and
     * nothing here filters nulls out.
     */
    override fun updateUserProfile(name: String?, email: String?): Single<BaseResponse> =
        taxiService.updateUserProfile(
            UserProfileRequest(
                email = email,
                name = name
            )
        ).compose(applySingleBgToFgTransformers())

    override fun getFavoriteAddresses(): Single<GetFavoriteAddressesResponse> =
        taxiService.getFavoriteAddresses().compose(applySingleBgToFgTransformers())


    override fun requestTimeRange(): Single<RequestTaxiTimeRangeResponse> =
        taxiService.requestTaxiTimeRange().compose(applySingleBgToFgTransformers())

    /**
     * The request takes the coordinates as separate latitude and longitude doubles rather than a
     * LatLng; name and porch are optional.
     */
    override fun addFavoriteAddress(
        address: String,
        name: String?,
        porch: String?,
        latitude: Double,
        longitude: Double
    ): Single<AddFavoriteAddressResponse> = taxiService.addFavoriteAddress(
        AddFavoriteAddressRequest(
            address = address,
            name = name,
            porch = porch,
            latitude = latitude,
            longitude = longitude
        )
    ).compose(applySingleBgToFgTransformers())

    override fun updateFavoriteAddress(
        id: Int,
        address: String,
        name: String?,
        porch: String?,
        latitude: Double,
        longitude: Double
    ): Single<BaseResponse> {
        // The create request type is reused for updates; the record being changed is named only by
        // the id passed beside it.
        val req = AddFavoriteAddressRequest(
            address = address,
            name = name,
            porch = porch,
            latitude = latitude,
            longitude = longitude,
        )
        // The id goes to changeFavoriteAddress as its own argument, apart from the body, so a
        // wrong id edits a different address even when the body is correct.
        return taxiService.changeFavoriteAddress(id, req)
            .compose(applySingleBgToFgTransformers())
    }

    override fun deleteFavoriteAddress(id: Int): Single<BaseResponse> =
        taxiService.deleteFavoriteAddress(id).compose(applySingleBgToFgTransformers())

    override fun getNewTrips(): Single<NewTripsResponse> =
        taxiService.getNewTrips().compose(applySingleBgToFgTransformers())

    /**
     * tripId, carRes and driverRes are forwarded untouched to the service.
     */
    override fun getNewTrip(tripId: Int, carRes: Int, driverRes: Int): Single<NewTripResponse> =
        taxiService.getNewTrip(tripId, carRes, driverRes).compose(applySingleBgToFgTransformers())

    /**
     * limit and offset are nullable and passed through as they are, so paging is optional and its
     * defaults are whatever the service applies to nulls.
     */
    override fun getCompletedTrips(limit: Int?, offset: Int?): Single<CompletedTripsResponse> =
        taxiService.getCompletedTrips(limit, offset).compose(applySingleBgToFgTransformers())

    override fun getCompletedTrip(id: Int): Single<CompletedTripResponse> =
        taxiService.getCompletedTrip(id).compose(applySingleBgToFgTransformers())

    override fun deleteCompletedTrip(id: Int): Single<BaseResponse> =
        taxiService.deleteCompletedTrip(id).compose(applySingleBgToFgTransformers())

    override fun requestHelpEmail(): Single<GetHelpEmailResponse> =
        taxiService.getHelpEmail().compose(applySingleBgToFgTransformers())

    override fun getCancelReasons(status: Int): Single<CancelReasonsResponse> =
        taxiService.getCancelReasons(status).compose(applySingleBgToFgTransformers())

    /**
     * reasonId and comment are optional; a cancel can be sent with only the order id.
     */
    override fun cancelOrder(
        orderId: Int,
        reasonId: Int?,
        comment: String?
    ): Single<BaseResponse> = taxiService.cancelOrder(
        CancelOrderRequest(
            orderId = orderId, reasonId = reasonId, comment = comment
        )
    ).compose(applySingleBgToFgTransformers())

    override fun getDebtBlockingInfo(): Single<DebtBlockingResponse> =
        taxiService.getDebtBlockingInfo().compose(applySingleBgToFgTransformers())

    /**
     * Only the card id is sent; the debt amount is not part of the request.
     */
    override fun payForDebt(cardId: Int): Single<BaseResponse> = taxiService.payForDebt(
        PayForDebtRequest(
            cardId = cardId
        )
    ).compose(applySingleBgToFgTransformers())


    override fun getLanguage(): Single<LanguageResponse> =
        taxiService.getLanguage().compose(applySingleBgToFgTransformers())

    override fun setLanguage(language: Int): Single<BaseResponse> =
        taxiService.setLanguage(
            LanguageRequest(language)
        ).compose(applySingleBgToFgTransformers())


    /**
     * Builds a multipart body around the file and sends it as a single part.
     */
    override fun uploadUserAvatar(file: File): Single<BaseResponse> {
        val filePart = MultipartBody.Part.createFormData(
            "photo", file.name,
            RequestBody.create(MediaType.parse("image/*"), file)
        )

        return taxiService.uploadUserAvatar(filePart)
            .compose(applySingleBgToFgTransformers())
    }

    override fun deleteUserAvatar(): Single<BaseResponse> =
        taxiService.deleteUserAvatar().compose(applySingleBgToFgTransformers())

    /**
     * This overload sends a rating with an optional comment in the body, while the overload below
     * sends only the trip id.
     */
    override fun rateTrip(
        id: Int,
        rate: Int,
        comment: String?
    ): Single<BaseResponse> = taxiService.rateTrip(
        id, RateTripRequest(
            rate = rate, comment = comment
        )
    ).compose(applySingleBgToFgTransformers())


    /**
     * This overload sends no rate or comment; the id alone reaches the service.
     */
    override fun rateTrip(id: Int): Single<BaseResponse> =
        taxiService.rateTrip(id).compose(applySingleBgToFgTransformers())

    override fun getDriverProfile(id: Int): Single<DriverProfileResponse> =
        taxiService.getDriverProfile(id).compose(applySingleBgToFgTransformers())

    override fun getDriverProfileComments(
        id: Int,
        limit: Int?,
        offset: Int?
    ): Single<DriverProfileCommentsResponse> =
        taxiService.getDriverProfileComments(id, limit, offset)
            .compose(applySingleBgToFgTransformers())

    override fun getDiscounts(): Single<DiscountsResponse> =
        taxiService.getDiscounts().compose(applySingleBgToFgTransformers())

    override fun getCardVerificationInfo(): Single<CardVerificationInfoResponse> =
        taxiService.getCardVerificationInfo().compose(applySingleBgToFgTransformers())

    override fun getCards(): Single<CardsResponse> =
        taxiService.getCards().compose(applySingleBgToFgTransformers())

    override fun deleteCard(id: Int): Single<BaseResponse> =
        taxiService.deleteCard(id).compose(applySingleBgToFgTransformers())

    /**
     * The order id is passed separately and only the type goes into HelpTimeRequest.
     */
    override fun sendHelpTime(orderId: Int, type: Int): Single<BaseResponse> =
        taxiService.sendHelpTime(orderId, HelpTimeRequest(type))
            .compose(applySingleBgToFgTransformers())

    /**
     * The same route, arrival, services, payment and bonus flag that makeTaxiCall takes are sent
     * here to get a price estimate. Here services is a non-null list, while makeTaxiCall accepts
     * null.
     */
    override fun checkTaxiCallEstimatedPrice(
        coordinates: List<Address>,
        carArrival: CarArrival?,
        services: List<Int>,
        payment: Payment,
        isBonusesActive: Boolean
    ): Single<EstimatedPriceResponse> =
        taxiService.checkTaxiCallEstimatedPrice(
            EstimatedPriceRequest(
                coordinates = coordinates,
                carArrival = carArrival,
                services = services,
                payment = payment,
                isBonusesActive = isBonusesActive
            )
        ).compose(applySingleBgToFgTransformers())

    /**
     * All ten arguments are copied one to one into MakeTaxiCallRequest. The isCreateOrderAnyway,
     * id_car_type and increasedPriceBy values are passed through without any checks here.
     */
    override fun makeTaxiCall(
        coordinates: List<Address>,
        carArrival: CarArrival?,
        services: List<Int>?,
        comment: String?,
        user: User,
        payment: Payment,
        isBonusesActive: Boolean,
        isCreateOrderAnyway: Boolean,
        id_car_type: Int,
        increasedPriceBy: Int
    ): Single<MakeTaxiCallResponse> =
        taxiService.makeTaxiCall(
            MakeTaxiCallRequest(
                coordinates = coordinates,
                carArrival = carArrival,
                services = services,
                comment = comment,
                user = user,
                payment = payment,
                isBonusesActive = isBonusesActive,
                isCreateOrderAnyway = isCreateOrderAnyway,
                id_car_type = id_car_type,
                increasedPriceBy = increasedPriceBy
            )

        ).compose(applySingleBgToFgTransformers())

    override fun getBoundsAndStatus(): Single<GetBoundsAndStatusResponse> =
        taxiService.getBoundsAndStatus().compose(applySingleBgToFgTransformers())

    /**
     * Only the scheduler transformer is applied, so a TariffGroup is delivered even if the server
     * reports a failure inside it, and network errors are not wrapped in HubException.
     */
    override fun getCarTypes(isNow: Boolean): Single<TariffGroup> {
        return taxiService.getCarTypes(isNow).compose(applySingleBgToFgSchedulers())
    }

    /**
     * The IncreasedPrice object is sent directly as the request, with no wrapper.
     */
    override fun sendIncreasedPrice(increasedPrice: IncreasedPrice): Single<ChangedPrice> =
        taxiService.sendIncreasedPrice(increasedPrice)
            .compose(applySingleBgToFgTransformers())


    override fun getTripNotCompleted(): Single<TripsNotCompleted> =
        taxiService.getTripNotCompleted()
            .compose(applySingleBgToFgTransformers())

    override fun getAddressesHistory(): Single<Addresses> =
        taxiService.getAddressesHistory()
            .compose(applySingleBgToFgTransformers())


    /**
     * The OSM place service gets only thread switching; lat and lon are optional.
     */
    override fun autocompleteOSM(
        query: String,
        lang: String,
        lat: Double?,
        lon: Double?
    ): Single<List<PlaceOSM>> =
        osm.autocomplete(
            AutocompleteRequest(
                query = query,
                lang = lang,
                lat = lat,
                lon = lon
            )
        ).compose(applySingleBgToFgSchedulers())

    /**
     * Coordinates and language are sent together so the resolved place comes back in the requested
     * language.
     */
    override fun resolveLocationOSM(
        latitude: Double,
        longitude: Double,
        lang: String
    ): Single<PlaceOSM> =
        osm.resolveLocation(
            LocationDeterminationRequest(
                lat = latitude, lon = longitude, lang = lang
            )
        ).compose(applySingleBgToFgSchedulers())


    /**
     * Each point is passed to the service as longitude first, then latitude: x.longitude,
     * x.latitude, y.longitude, y.latitude. Swapping that order would send coordinates with
     * latitude and longitude crossed.
     */
    override fun routeOSM(x: LatLng, y: LatLng): Single<RouteDataOSM> =
        osm.route(x.longitude, x.latitude, y.longitude, y.latitude)
            .compose(applySingleBgToFgSchedulers())


    /**
     * The route body is passed through as given to the separate OSM route service, with scheduling
     * only.
     */
    override fun getMapRouteOCM(body: CoordinatesOSM): Single<RouteResponseOCM> {
        return osmRoute.getMapRouteOCM(body).compose(applySingleBgToFgSchedulers())
    }


    /**
     * Like getCarTypes, this gets only the thread switching and no error handling.
     */
    override fun servicesPrice(): Single<ServicesPriceResponse> {
        return taxiService.servicesPrice().compose(applySingleBgToFgSchedulers())
    }

    /**
     * The device key string is wrapped as firebaseInstanceKey in DeviceKeyRequest.
     */
    override fun sendDeviceKey(key: String): Single<BaseResponse> =
        taxiService.sendDeviceKey(
            DeviceKeyRequest(
                firebaseInstanceKey = key
            )
        ).compose(applySingleBgToFgTransformers())

    /**
     * This is the Observable counterpart of applySingleBgToFgSchedulers: it only applies
     * applySchedulers and adds no error handling.
     */
    protected fun <T> applyTransformers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.compose(this.applySchedulers()) }


    /**
     * The io scheduler runs the subscription and upstream work, and results are then moved to the
     * Android main thread.
     */
    private fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }


    /**
     * Добавляет SingleTransformer для запросов: планировщики и обработку ошибок
     * */
    protected fun <T : BaseResponse> applySingleBgToFgTransformers(): SingleTransformer<T, T> =
        SingleTransformer {
            // The order matters: schedulers are composed first, so the isSuccess check and the
            // error mapping run after observeOn, on the main thread. Both steps also see failures
            // raised while the request runs on the io scheduler.
            it.compose(applySingleBgToFgSchedulers())
                .compose(applyErrorHandlerTransformer())
        }


    /**
     * The generic T is not bound to BaseResponse, which is why the OSM calls and getCarTypes can
     * use this transformer while the error handler cannot apply to them.
     */
    private fun <T> applySingleBgToFgSchedulers(): SingleTransformer<T, T> {
        return SingleTransformer {
            // Because subscribeOn is applied here, starting the request never blocks the
            // subscribing thread, and callbacks that touch views are safe only because of
            // observeOn.
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }


    /**
     * Обрабатывает ошибки
     * */
    private fun <T : BaseResponse> applyErrorHandlerTransformer(): SingleTransformer<T, T> =
        SingleTransformer { single ->
            single
                .compose {
                    // The map turns a successful HTTP reply that the body marks as failed into an
                    // error signal, so subscribers handle both kinds of failure in onError.
                    it.map {
                        // For example, a reply with isSuccess false and error e becomes
                        // HubException.ApiError(e), and the response object is not emitted. A
                        // reply with isSuccess true passes through unchanged.
                        if (!it.isSuccess) throw HubException.ApiError(it.error)
                        it
                    }
                }
                .onErrorResumeNext {
                    // An ApiError produced by the map above is re-emitted as it is, so it is not
                    // wrapped a second time.
                    if (it is HubException.ApiError) {
                        Single.error(it)
                    } else {
                        // Any other throwable, such as a network or parsing failure, is wrapped in
                        // HubException.Error. Subscribers therefore receive only the two
                        // HubException kinds from calls that use this handler.
                        Single.error(HubException.Error(it))
                    }
                }
        }
}
