package com.lorrodex.common.utils

import android.content.Context
import com.lorrodex.R
import com.lorrodex.common.data.TripCoordinate

/**
 * The point's address, with its porch when it has one.
 */
fun Context.makeAddressString(point: TripCoordinate): String =
    if (point.entrance.isNullOrEmpty()) point.name
    else point.name + getString(R.string.porch_prefix) + " " + point.entrance

@JvmName("makeAddressStringOf")
fun makeAddressString(context: Context, point: TripCoordinate) = context.makeAddressString(point)

/**
 * "+380501234567" as the phone field shows it: "+38 050 123 45 67". Other strings stay as they are.
 */
fun String.getLikePhoneNumber(): String {
    val digits = filter { it.isDigit() }
    if (digits.length != 12) return this
    return "+${digits.substring(0, 2)} ${digits.substring(2, 5)} ${digits.substring(5, 8)} " +
        "${digits.substring(8, 10)} ${digits.substring(10)}"
}

fun String.getCapitalized(): String = replaceFirstChar { it.uppercase() }
