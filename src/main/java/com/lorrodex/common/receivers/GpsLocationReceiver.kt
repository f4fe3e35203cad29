/*
 * Turns location-provider change broadcasts into GpsEvent messages on RxBus. Each event carries
 * whether isGPSEnabled reports GPS as on at that moment.
 */
package com.lorrodex.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lorrodex.bus.GpsEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.common.isGPSEnabled

class GpsLocationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val action = intent.action
        // Broadcasts with any other action are ignored and publish nothing.
        if (!action!!.matches("android.location.PROVIDERS_CHANGED".toRegex()))
            return

        if (!isGPSEnabled(context))
            RxBus.publish(GpsEvent(false))
        else
            RxBus.publish(GpsEvent(true))
    }


}
