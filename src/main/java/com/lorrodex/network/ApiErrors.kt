/*
 * Holds integer error codes: the HTTP statuses 401 and 422, plus API-level codes known only by
 * their names here.
 */
package com.lorrodex.network

object ApiErrors {

    const val UNAUTHORIZED = 401
    const val VALIDATION = 422

    const val ORDER_DELAY_TIMER = 0

    const val INACTIVE_USER = 6
    const val TOO_MANY_ORDERS = 27
    const val CANNOT_FREEZE_MONEY = 18
    const val NEW_USER = 32
    const val ADMIN_BLOCKING = 33
    const val DEBT_BLOCKING = 34
}
