/*
 * Two checks on the running device: whether a permission is granted, and whether the active
 * network reports itself connected.
 */
package com.lorrodex.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

fun permissionsAlreadyGranted(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * 0 while the device has no connection, 1 while it has one.
 */
@Suppress("DEPRECATION")
fun getConnectivityStatusString(context: Context): Int {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the value is null, which is not true, so the result is 0.
    return if (manager.activeNetworkInfo?.isConnected == true) 1 else 0
}
