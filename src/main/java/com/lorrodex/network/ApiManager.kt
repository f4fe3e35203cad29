/*
 * Declares the app's server and map requests, each returning an RxJava Single, so a subscriber
 * gets one response object or one error. They cover phone-code login, profile and avatar, trips
 * with rating or cancellation, cards and debt, favourite and recent addresses, drivers, and OSM
 * search and routing. Some methods have Kotlin default arguments. Implementations inherit them and
 * cannot redeclare them, so callers using this interface get the values written here.
 */
package com.lorrodex.network

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.common.data.osm.PlaceOSM
import com.lorrodex.common.data.osm.RouteDataOSM
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.common.data.payment.Payment
import com.lorrodex.common.data.taxicall.Address
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.taxicall.User
import com.lorrodex.network.requests.CoordinatesOSM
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

import io.reactivex.Single

import java.io.File

interface ApiManager {

    fun requestTimeRange(): Single<RequestTaxiTimeRangeResponse>

    fun getNewTrips(): Single<NewTripsResponse>

    fun getUserProfile(): Single<UserProfileResponse>

    fun logout(): Single<BaseResponse>

    fun sendDeviceKey(key: String): Single<BaseResponse>

    fun setLanguage(language: Int): Single<BaseResponse>

    fun getLanguage(): Single<LanguageResponse>

    fun getBoundsAndStatus(): Single<GetBoundsAndStatusResponse>

    fun requestHelpEmail(): Single<GetHelpEmailResponse>

    fun sendPhone(phoneNumber: String, language: Int): Single<BaseResponse>

    /**
     * Takes the same phone number string as sendPhone plus a code, and returns a
     * ConfirmCodeResponse rather than a plain BaseResponse.
     */
    fun confirmCode(phoneNumber: String, code: String): Single<ConfirmCodeResponse>

    /**
     * email and code are nullable, so the call can be made with only a name.
     */
    fun registration(name: String, email: String?, code: String?): Single<BaseResponse>

    fun getMapRouteOCM(coordinates: CoordinatesOSM): Single<RouteResponseOCM>

    /**
     * Takes the order inputs of makeTaxiCall except notes, phone, the new-trip flag, car type and
     * price increase. Here services must be non-null, while makeTaxiCall accepts null. The
     * response's data holds a CarTariff.
     */
    fun checkTaxiCallEstimatedPrice(
        addresses: List<Address>,
        carArrival: CarArrival?,
        services: List<Int>,
        payment: Payment,
        isUseBonuses: Boolean
    ): Single<EstimatedPriceResponse>

    /**
     * id_car_type defaults to 1 and increasedPriceBy to 0, so a call that omits them passes car
     * type 1 with no increase. forceCreateNewTrip has no default and must always be given.
     */
    fun makeTaxiCall(
        addresses: List<Address>,
        carArrival: CarArrival?,
        services: List<Int>?,
        notes: String?,
        requiredUserPhone: User,
        payment: Payment,
        isUseBonuses: Boolean,
        forceCreateNewTrip: Boolean,
        id_car_type: Int = 1,
        increasedPriceBy: Int = 0
    ): Single<MakeTaxiCallResponse>

    fun getCarTypes(isBlueScreen: Boolean): Single<TariffGroup>

    fun updateUserProfile(name: String?, email: String?): Single<BaseResponse>

    fun uploadUserAvatar(imageFile: File): Single<BaseResponse>

    fun deleteUserAvatar(): Single<BaseResponse>

    fun changePhone(phoneNumber: String):Single<BaseResponse>

    fun confirmNewPhoneCode(phone:String, code:String):Single<BaseResponse>

    /**
     * Both paging arguments default to null, so getCompletedTrips() passes neither a limit nor a
     * page. getDriverProfileComments takes the same pair but without defaults.
     */
    fun getCompletedTrips(limit: Int? = null, page: Int? = null): Single<CompletedTripsResponse>

    fun deleteCompletedTrip(id: Int): Single<BaseResponse>

    fun getTripNotCompleted(): Single<TripsNotCompleted>

    fun getCards(): Single<CardsResponse>

    fun getCardVerificationInfo(): Single<CardVerificationInfoResponse>

    fun getDebtBlockingInfo(): Single<DebtBlockingResponse>

    fun payForDebt(cardId: Int): Single<BaseResponse>

    fun deleteCard(cardId: Int): Single<BaseResponse>

    fun getCancelReasons(status: Int): Single<CancelReasonsResponse>

    /**
     * Only the order id is required; reason and comment may be null.
     */
    fun cancelOrder(id: Int, reason: Int?, comment: String?): Single<BaseResponse>

    fun getNewTrip(id: Int, statusId: Int, positionId: Int): Single<NewTripResponse>

    fun getCompletedTrip(id: Int): Single<CompletedTripResponse>

    /**
     * Overloaded: this form carries a rating and an optional comment, while the other passes only
     * the trip id.
     */
    fun rateTrip(id: Int, rate: Int, comment: String?): Single<BaseResponse>

    fun rateTrip(id: Int): Single<BaseResponse>

    fun sendHelpTime(id: Int, type: Int): Single<BaseResponse>

    fun getFavoriteAddresses(): Single<GetFavoriteAddressesResponse>

    /**
     * Coordinates here are plain doubles, not LatLng. updateFavoriteAddress repeats these fields
     * with the address id first and returns a plain BaseResponse.
     */
    fun addFavoriteAddress(
        address: String,
        comment: String?,
        porch: String?,
        latitude: Double,
        longitude: Double
    ): Single<AddFavoriteAddressResponse>

    fun updateFavoriteAddress(
        id: Int,
        address: String,
        comment: String?,
        porch: String?,
        latitude: Double,
        longitude: Double
    ): Single<BaseResponse>

    fun deleteFavoriteAddress(id: Int): Single<BaseResponse>

    fun getDiscounts(): Single<DiscountsResponse>

    fun servicesPrice(): Single<ServicesPriceResponse>

    fun getAddressesHistory(): Single<Addresses>

    fun getDriverProfile(id: Int): Single<DriverProfileResponse>

    fun getDriverProfileComments(id: Int, limit: Int?, page: Int?): Single<DriverProfileCommentsResponse>

    /**
     * latitude and longitude default to null, so a search can be made without a position. lang is
     * a String here, unlike the Int language taken by setLanguage and sendPhone.
     */
    fun autocompleteOSM(query: String, lang: String, latitude: Double? = null, longitude: Double? = null): Single<List<PlaceOSM>>

    fun resolveLocationOSM(latitude: Double, longitude: Double, lang: String): Single<PlaceOSM>

    /**
     * Takes Google Maps LatLng points, while the other OSM calls take separate doubles.
     */
    fun routeOSM(from: LatLng, to: LatLng): Single<RouteDataOSM>

    fun sendIncreasedPrice(increasedPrice: IncreasedPrice): Single<ChangedPrice>
}
