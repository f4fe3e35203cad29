/*
 * Declares the taxi backend's HTTP calls for Retrofit, taking every path from the Routes
 * constants. Each result is wrapped in an RxJava Single that emits one decoded response or an
 * error. No request is sent until the Single is subscribed, and every new subscription sends it
 * again. Bodies are encoded by whatever converter the Retrofit instance is built with.
 * Placeholders named {id} are filled from the matching @Path argument, and @Query arguments become
 * URL parameters.
 */
package com.lorrodex.network.services

import com.lorrodex.common.data.DeviceKeyRequest
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.network.EstimatedPriceRequest
import com.lorrodex.network.EstimatedPriceResponse
import com.lorrodex.network.MakeTaxiCallRequest
import com.lorrodex.network.MakeTaxiCallResponse
import com.lorrodex.network.requests.AddFavoriteAddressRequest
import com.lorrodex.network.requests.CancelOrderRequest
import com.lorrodex.network.requests.ConfirmCodeRequest
import com.lorrodex.network.requests.HelpTimeRequest
import com.lorrodex.network.requests.LanguageRequest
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
import com.lorrodex.network.responses.ServicesPriceResponse
import com.lorrodex.network.responses.TariffGroup
import com.lorrodex.network.responses.TripsNotCompleted
import com.lorrodex.network.responses.UserProfileResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface TaxiService {
    @POST(Routes.DEVICE_KEY)
    fun sendDeviceKey(@Body deviceKeyRequest: DeviceKeyRequest): Single<BaseResponse>

    /**
     * This call sends no body and no parameters, so the server has to identify the user from
     * headers added elsewhere.
     */
    @POST(Routes.LOGOUT)
    fun logout(): Single<BaseResponse>

    @POST(Routes.REGISTRATION)
    fun registration(@Body registrationRequest: RegistrationRequest): Single<BaseResponse>

    @POST(Routes.SEND_PHONE)
    fun sendPhone(@Body sendPhoneLanguageRequest: SendPhoneLanguageRequest): Single<BaseResponse>

    @POST(Routes.CANCEL_ORDER)
    fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Single<BaseResponse>

    /**
     * The status integer is sent as a query parameter.
     */
    @GET(Routes.GET_CANCEL_REASONS)
    fun getCancelReasons(@Query("status") status: Int): Single<CancelReasonsResponse>

    @POST(Routes.CHANGE_PHONE)
    fun changePhone(@Body sendPhoneRequest: SendPhoneRequest): Single<BaseResponse>

    /**
     * This takes the same request type as confirmCode but hits a different path and returns only a
     * BaseResponse.
     */
    @POST(Routes.CONFIRM_NEW_PHONE_CODE)
    fun confirmNewPhoneCode(@Body confirmCodeRequest: ConfirmCodeRequest): Single<BaseResponse>

    /**
     * Unlike confirmNewPhoneCode, this call returns a ConfirmCodeResponse, so its payload differs
     * from the plain base response.
     */
    @POST(Routes.CONFIRM_CODE)
    fun confirmCode(@Body confirmCodeRequest: ConfirmCodeRequest): Single<ConfirmCodeResponse>

    /**
     * The call hits the tariff-group path and decodes a TariffGroup. The Boolean is written into
     * the URL as is_now=true or is_now=false.
     */
    @GET(Routes.TARIFF_GROUP)
    fun getCarTypes(@Query("is_now") isNow: Boolean): Single<TariffGroup>

    @GET(Routes.SERVICES_PRISE)
    fun servicesPrice(): Single<ServicesPriceResponse>

    @POST(Routes.SET_LANGUAGE)
    fun setLanguage(@Body languageRequest: LanguageRequest): Single<BaseResponse>

    @GET(Routes.GET_LANGUAGE)
    fun getLanguage(): Single<LanguageResponse>

    @GET(Routes.TAXI_TIME_RANGE)
    fun requestTaxiTimeRange(): Single<RequestTaxiTimeRangeResponse>

    @GET(Routes.BOUNDS_AND_STATUS)
    fun getBoundsAndStatus(): Single<GetBoundsAndStatusResponse>

    @GET(Routes.USER_PROFILE)
    fun userProfile(): Single<UserProfileResponse>

    @DELETE(Routes.USER_AVATAR)
    fun deleteUserAvatar(): Single<BaseResponse>

    @Multipart
    @POST(Routes.USER_AVATAR)
    fun uploadUserAvatar(@Part filePart: MultipartBody.Part): Single<BaseResponse>

    @POST(Routes.UPDATE_USER_PROFILE)
    fun updateUserProfile(@Body userProfileRequest: UserProfileRequest): Single<BaseResponse>

    /**
     * The id fills {id}, so deleting favorite 7 sends DELETE to v1/addresses/favorite/7.
     */
    @DELETE(Routes.DELETE_FAVORITE_ADDRESS)
    fun deleteFavoriteAddress(@Path("id") id: Int): Single<BaseResponse>

    @DELETE(Routes.DELETE_CARD)
    fun deleteCard(@Path("id") id: Int): Single<BaseResponse>

    /**
     * This call reuses the request type of addFavoriteAddress but targets the id-scoped path and
     * returns only a BaseResponse.
     */
    @POST(Routes.CHANGE_FAVORITE_ADDRESS)
    fun changeFavoriteAddress(@Path("id") id: Int, @Body addFavoriteAddressRequest: AddFavoriteAddressRequest): Single<BaseResponse>

    @POST(Routes.ADD_FAVORITE_ADDRESS)
    fun addFavoriteAddress(@Body addFavoriteAddressRequest: AddFavoriteAddressRequest): Single<AddFavoriteAddressResponse>

    @GET(Routes.GET_FAVORITE_ADDRESSES)
    fun getFavoriteAddresses(): Single<GetFavoriteAddressesResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for both sends
     * the bare path and the server's default paging applies.
     */
    @GET(Routes.GET_COMPLETED_TRIPS)
    fun getCompletedTrips(@Query("limit") limit: Int?, @Query("offset") offset: Int?): Single<CompletedTripsResponse>

    @GET(Routes.GET_NEW_TRIPS)
    fun getNewTrips(): Single<NewTripsResponse>

    @GET(Routes.GET_COMPLETED_TRIP)
    fun getCompletedTrip(@Path("id") id: Int): Single<CompletedTripResponse>

    @DELETE(Routes.DELETE_COMPLETED_TRIP)
    fun deleteCompletedTrip(@Path("id") id: Int): Single<BaseResponse>

    @POST(Routes.CHECK_TAXI_CALL_ESTIMATED_PRICE)
    fun checkTaxiCallEstimatedPrice(@Body estimatedPriceRequest: EstimatedPriceRequest): Single<EstimatedPriceResponse>

    @POST(Routes.MAKE_TAXI_CALL)
    fun makeTaxiCall(@Body makeTaxiCallRequest: MakeTaxiCallRequest): Single<MakeTaxiCallResponse>

    @GET(Routes.DEBT_BLOCKING_INFO)
    fun getDebtBlockingInfo(): Single<DebtBlockingResponse>

    /**
     * This is a POST to the same path that getDebtBlockingInfo reads with GET.
     */
    @POST(Routes.PAY_FOR_DEBT)
    fun payForDebt(@Body payForDebtRequest: PayForDebtRequest): Single<BaseResponse>

    /**
     * Two rateTrip overloads exist. This one posts to the trip path with no body, and the next one
     * adds a RateTripRequest body.
     */
    @POST(Routes.RATE_TRIP)
    fun rateTrip(@Path("id") id: Int): Single<BaseResponse>

    @POST(Routes.RATE_TRIP)
    fun rateTrip(@Path("id") id: Int, @Body rateTripRequest: RateTripRequest): Single<BaseResponse>

    /**
     * The path has no placeholder. The order id and both resolution values travel as camel-case
     * query parameters.
     */
    @GET(Routes.GET_NEW_TRIP)
    fun getNewTrip(@Query("orderId") id: Int,
                   @Query("carResolution") carRes: Int,
                   @Query("driverResolution") driverRes: Int): Single<NewTripResponse>

    @GET(Routes.ADDRESSES)
    fun getAddressesHistory(): Single<Addresses>

    @GET(Routes.GET_CARDS)
    fun getCards(): Single<CardsResponse>

    @GET(Routes.GET_CARD_VERIFICATION_INFO)
    fun getCardVerificationInfo(): Single<CardVerificationInfoResponse>

    @POST(Routes.INCREASED_PRICE)
    fun sendIncreasedPrice(@Body increasedPrice: IncreasedPrice): Single<ChangedPrice>

    /**
     * The Kotlin parameter is called orderId, but it fills the {id} placeholder of the help-time
     * path.
     */
    @POST(Routes.SEND_HELP_TIME)
    fun sendHelpTime(@Path("id") orderId: Int,
                     @Body helpTimeRequest: HelpTimeRequest): Single<BaseResponse>

    @GET(Routes.TRIP_NOT_COMPLETED)
    fun getTripNotCompleted(): Single<TripsNotCompleted>

    @GET(Routes.GET_DRIVER_PROFILE)
    fun getDriverProfile(@Path("id") driverId: Int): Single<DriverProfileResponse>

    /**
     * driverId fills {id} in the comments path. Paging works as in getCompletedTrips, and a null
     * limit or offset is dropped from the URL.
     */
    @GET(Routes.GET_DRIVER_PROFILE_COMMENTS)
    fun getDriverProfileComments(@Path("id") driverId: Int,
                                 @Query("limit") limit: Int?,
                                 @Query("offset") offset: Int?): Single<DriverProfileCommentsResponse>

    @GET(Routes.GET_HELP_EMAIL)
    fun getHelpEmail(): Single<GetHelpEmailResponse>

    @GET(Routes.GET_DISCOUNTS)
    fun getDiscounts(): Single<DiscountsResponse>
}
