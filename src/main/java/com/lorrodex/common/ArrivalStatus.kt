package com.lorrodex.common

import androidx.annotation.StringRes
import com.lorrodex.R

/**
 * Stage of an order as the server reports it in `arrival.status`. Callers compare the status both
 * with [code] and with the ordinal, so each code equals its ordinal.
 */
enum class ArrivalStatus(val code: Int, @StringRes val title: Int) {
    NEW(0, R.string.trip_status_new),
    SEARCHING(1, R.string.trip_status_searching),
    DIRECTED(2, R.string.trip_status_directed),
    READY(3, R.string.trip_status_ready),
    ON_WAY(4, R.string.trip_status_on_way),
    AWAITING_PAYMENT(5, R.string.trip_status_awaiting_payment);

    companion object {
        fun fromInt(code: Int): ArrivalStatus = values().first { it.code == code }

        @StringRes
        fun getTripStatusByCode(code: Int): Int = fromInt(code).title
    }
}
