/*
 * Checks that GPS is on and, when it is not, asks Play services whether the device's location
 * settings can satisfy a high-accuracy request. The request and the settings request are built
 * once, at construction, and are reused by every call. A positive outcome goes to the optional
 * onGpsListener. When the settings check itself succeeds, a GpsEvent is also published on RxBus.
 * When settings fall short, the system resolution dialog is shown or a toast explains the problem.
 */
package com.lorrodex.common

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.lorrodex.bus.GpsEvent
import com.lorrodex.bus.RxBus

/**
 * Helper class to check GPS providers enabled and disabled
 */
class GpsUtils(private val context: Context) {

    /**
     * Both values are in milliseconds: a 10 s wanted interval and a 2 s fastest interval.
     */
    companion object {
        private const val MIN_INTERVAL: Long = 10000L
        private const val FASTEST_INTERVAL: Long = 2000L
    }

    /**
     * Used only for the quick provider check that decides whether the settings request is needed
     * at all.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = MIN_INTERVAL
        fastestInterval = FASTEST_INTERVAL
    }
    private val mLocationSettingsRequest: LocationSettingsRequest

    /**
     * Property initializers and init blocks run in textual order, so locationRequest must stay
     * declared above this block or it would still be null here.
     */
    init {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    /**
     * Checks is Gps providers enabled
     */
    fun turnGPSOn(listener: onGpsListener?) {
        // An already-enabled provider reports true at once, and no GpsEvent is published on this
        // path.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener?.gpsStatus(true)
            Log.d("GPSUtil", "turnGPSOn: ")
        } else {
            // Both listeners are tied to the Activity, so context must be an Activity here or the
            // cast throws ClassCastException.
            val task = mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(context as Activity,
                    OnSuccessListener<LocationSettingsResponse> {
                        // Location settings are satisfied, callback GPS status through listener
                        // publish the event about enabled GPS
                        RxBus.publish(GpsEvent(true))
                        // Only this success path publishes the event; the listener then also
                        // receives true.
                        listener?.gpsStatus(true)
                        Log.d("GPSUtil", "turnGPSOn:2 ")
                    })
            // The listener is never called on failure, and status codes other than the two handled
            // below are ignored.
            task.addOnFailureListener(context as Activity, OnFailureListener { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                        // Location settings are not satisfied. But could be fixed by showing the
                        // user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            val rae = e as ResolvableApiException
                            // The user's choice returns to this Activity's onActivityResult with
                            // request code 10000; this class does not handle it.
                            rae.startResolutionForResult(context as Activity, 10000)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i("GPSUtil", "PendingIntent unable to execute request.")
                        }

                    // A dialog cannot resolve this case, so the user is told by a long toast
                    // instead.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        Log.e("GPSUtil", errorMessage)

                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            })
        }
    }

    /**
     * Receives true once GPS is on or the settings check passes; this class never sends false.
     */
    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
