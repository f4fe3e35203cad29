/*
 * Identifies each push notification kind by its numeric id and pairs it with a raw sound resource.
 */
package com.lorrodex.common

import com.lorrodex.R

enum class PushType(val id: Int, val sound: Int?) {

    TAXI_WAS_FOUND(11, R.raw.taxi_service_found),
    TAXI_WAS_NOT_FOUND(12, R.raw.taxi_not_found),
    TAXI_ARRIVED(13, R.raw.taxi_arrived),
    RATE_TRIP(14, R.raw.taxi_rate),
    PRICE_HAS_CHANGED(15, R.raw.taxi_cost_changed),
    DRIVER_CANCELED_ORDER(16, R.raw.driver_canceled_order),
    NEW_DISCOUNT(17, R.raw.added_new_promo),
    USER_HAS_DEBT(18, R.raw.user_debt),
    BLOCKED(19, R.raw.user_blocked),
    AUTO_IS_WAITING(111, R.raw.car_is_waiting),
    DEBT_UNBLOCKED(112, R.raw.user_debt_unblocking),
    UNBLOCKED(113, R.raw.user_unblocking),

    /**
     * Admin messages carry no sound resource.
     */
    FROM_ADMIN(50, null);

    companion object {
        /**
         * Built once from all entries; getPushType returns null for a null or unknown id, such as
         * 20.
         */
        private val map = values().associateBy(PushType::id)
        fun getPushType(typeId: Int?): PushType? = map[typeId]
    }
}
