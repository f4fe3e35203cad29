package com.lorrodex.common.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the preferences under [key]; [default] is read while nothing is stored.
 */
private fun <T> SharedPreferences.preference(
    key: String,
    default: T,
    get: SharedPreferences.(String, T) -> T,
    put: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = get(key, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = edit().put(key, value).apply()
}

fun SharedPreferences.string(key: String): ReadWriteProperty<Any, String?> =
    preference(key, null, { k, d -> getString(k, d) }, { k, v -> putString(k, v) })

fun SharedPreferences.string(key: String, default: String): ReadWriteProperty<Any, String> =
    preference(key, default, { k, d -> getString(k, d) ?: d }, { k, v -> putString(k, v) })

fun SharedPreferences.boolean(key: String, default: Boolean = false): ReadWriteProperty<Any, Boolean> =
    preference(key, default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

fun SharedPreferences.boolean_(key: String, default: Boolean) = boolean(key, default)

fun SharedPreferences.int(key: String, default: Int = 0): ReadWriteProperty<Any, Int> =
    preference(key, default, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })

fun SharedPreferences.int_(key: String, default: Int) = int(key, default)

/**
 * Forgets what belongs to the account that was signed in before: its payment method, a payment
 * left pending, its order count and phone. Device settings (language, sounds, greeting) stay.
 */
fun SharedPreferences.clearUserSpecificPrefs() = edit()
    .remove("last_payment_method")
    .remove("payment_change")
    .remove("PENDING_PAYMENT")
    .remove("done_orders_count")
    .remove("users_phone")
    .apply()
