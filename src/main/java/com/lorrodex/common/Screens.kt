package com.lorrodex.common

/**
 * Holds the string keys that name navigation destinations, one per screen. They are compile-time
 * constants, so their values are inlined wherever they are used. Code that depends on them must be
 * recompiled after a change.
 */
object Screens {
    const val MAP_SCREEN = "map_screen"
    const val PAYMENT_SCREEN = "payment_screen"
    const val REGISTRATION_SCREEN = "registration_screen"
    const val CHANGE_PHONE_VERIFICATION_SCREEN = "change_phone_verification_screen"
    const val EDIT_PHONE_SCREEN = "edit_phone_screen"
    const val PICK_PLACE_SCREEN = "pick_place_screen"
    const val AUTH_SCREEN = "auth_screen"
    const val PROMO_SCREEN = "promo_screen"
    const val HELP_SCREEN = "help_screen"
    const val PHOTO_VIEWER_SCREEN = "photo_viewer_screen"
    const val DRIVER_PROFILE_SCREEN = "driver_profile_screen"
    const val PAYMENT_WAY_SCREEN = "payment_way_screen"
    const val GREETING_SCREEN = "greeting_screen"
    const val ABOUT_SCREEN = "about_screen"
    const val TRIPS_SCREEN = "trips_screen"
    const val DEBT_SCREEN = "debt_screen"
    const val INACTIVE_USER_SCREEN = "inactive_user_screen"
    const val BLOCKED_USER_SCREEN = "block_user_screen"
    const val SETTINGS_SCREEN = "settings_screen"
    const val PROFILE_SCREEN = "profile_screen"
    const val FAVORITE_ADDRESSES_SCREEN = "favorite_addresses_screen"
    const val EDIT_ADDRESS_SCREEN = "edit_address_screen"
    const val PICK_PLACE_ON_MAP_SCREEN = "pick_place_screen"
    const val CANCEL_ORDER_SCREEN = "cancel_order_screen"
    const val ADD_CARD_SCREEN = "add_card_screen"
    const val FINISHED_TRIP_DETAILS_SCREEN = "finished_trip_details_screen"
    const val CURRENT_TRIP_DETAILS_SCREEN = "current_trip_details_screen"
    const val RATE_DRIVER_SCREEN = "rate_driver_screen"
    const val RATE_TOTAL_COST_DRIVER_SCREEN = "RATE_TOTAL_COST_DRIVER_SCREEN"
}
