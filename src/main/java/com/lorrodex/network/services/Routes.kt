/*
 * Holds the relative endpoint paths read by the TaxiService annotations. They must be const val
 * because Kotlin annotation arguments accept only compile-time constants.
 */
package com.lorrodex.network.services

@Suppress("SpellCheckingInspection")
object Routes {
    /**
     * None of these paths starts with a slash, so Retrofit appends each one to the base URL's path
     * rather than to the host root.
     */
    const val DEVICE_KEY = "v1/user/device"
    const val LOGOUT = "v1/user/logout"
    const val REGISTRATION = "v1/user/registration"
    const val CHANGE_PHONE = "v1/user/phone/change"
    const val CONFIRM_NEW_PHONE_CODE = "v1/user/phone/change/confirm_code"
    const val SEND_PHONE = "v1/user/phone"
    const val CONFIRM_CODE = "v1/user/confirm_code"
    const val TARIFF_GROUP = "v1/order/tariffs-group"
    const val SERVICES_PRISE = "v1/order/services"
    const val CAR_TYPES = "v1/order/car-types"
    const val SET_LANGUAGE = "v1/user/language"
    /**
     * This is the same path as SET_LANGUAGE. The two are told apart only by the HTTP method on the
     * TaxiService call, GET here and POST there.
     */
    const val GET_LANGUAGE = "v1/user/language"
    const val TAXI_TIME_RANGE = "v1/order/taxi_range"
    const val BOUNDS_AND_STATUS = "v1/user/suburb"
    const val USER_PROFILE = "v1/user/profile"
    /**
     * TaxiService uses this one path both for DELETE (remove the avatar) and for multipart POST
     * (upload one).
     */
    const val USER_AVATAR = "v1/user/profile/avatar"
    /**
     * This is the same path as USER_PROFILE: a GET reads the profile and a POST updates it.
     */
    const val UPDATE_USER_PROFILE = "v1/user/profile"
    const val ADD_FAVORITE_ADDRESS = "v1/addresses/favorite"
    /**
     * This is the same path as ADD_FAVORITE_ADDRESS, with GET for the list and POST for a new
     * entry.
     */
    const val GET_FAVORITE_ADDRESSES = "v1/addresses/favorite"
    const val GET_COMPLETED_TRIPS = "v1/user/trips/completed"
    const val GET_NEW_TRIPS = "v1/user/trips/new"
    const val GET_COMPLETED_TRIP = "v1/user/trip/completed/{id}"
    /**
     * This is the same path as GET_COMPLETED_TRIP; only the DELETE method separates the two calls.
     */
    const val DELETE_COMPLETED_TRIP = "v1/user/trip/completed/{id}"
    const val DELETE_FAVORITE_ADDRESS = "v1/addresses/favorite/{id}"
    const val DELETE_CARD = "v1/user/card/{id}"
    /**
     * This is the same path as DELETE_FAVORITE_ADDRESS. TaxiService sends POST with a body to it
     * for edits.
     */
    const val CHANGE_FAVORITE_ADDRESS = "v1/addresses/favorite/{id}"
    const val CHECK_TAXI_CALL_ESTIMATED_PRICE = "v1/user/taxi/call/estimated_price"
    const val DEBT_BLOCKING_INFO = "v1/user/taxi/block"
    const val RATE_TRIP = "v1/user/taxi/rate/{id}"
    const val GET_NEW_TRIP = "v1/user/trip/new"
    const val ADDRESSES = "v1/user/trips/addresses"
    const val CANCEL_ORDER = "v1/user/taxi/cancel"
    const val GET_CARDS = "v1/user/cards"
    const val GET_CARD_VERIFICATION_INFO = "v1/user/card"
    /**
     * This is the same path as DEBT_BLOCKING_INFO: GET reads the block state and POST pays the
     * debt.
     */
    const val PAY_FOR_DEBT = "v1/user/taxi/block"
    const val GET_CANCEL_REASONS = "v1/order/cancel_reasons"
    const val MAKE_TAXI_CALL = "v1/user/taxi/call/make"
    const val INCREASED_PRICE = "v1/user/taxi/increased-price"
    const val SEND_HELP_TIME = "v1/user/help/time/{id}"
    const val TRIP_NOT_COMPLETED = "v1/user/trips/not-completed"
    const val GET_DRIVER_PROFILE = "v1/driver/profile/{id}"
    const val GET_DRIVER_PROFILE_COMMENTS = "v1/driver/profile/{id}/comments"
    const val GET_HELP_EMAIL = "v1/help/email"
    const val GET_DISCOUNTS = "v1/user/discounts"
}
