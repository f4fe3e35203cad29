/*
 * Reports connectivity changes to a NetworkCallback. On each broadcast it asks
 * getConnectivityStatusString for a status and treats any nonzero status as online. It forwards
 * that result only for the connectivity-change action, while logging the status for every
 * broadcast.
 */
package com.lorrodex.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lorrodex.common.utils.getConnectivityStatusString

import timber.log.Timber

class NetworkChangeBroadcastReceiver(var networkCallback: NetworkCallback) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val status = getConnectivityStatusString(context)
        val netReceiverAction = "android.net.conn.CONNECTIVITY_CHANGE"
        if (netReceiverAction == intent.action) {
            networkCallback.onStateChange(status != 0)
        }

        if (status != 0)
            Timber.d("NetworkChangeCallback network: true")
        else
            Timber.d("NetworkChangeCallback network: false")

    }


    /**
     * Implemented by whoever constructs the receiver, which gets true when a nonzero status was
     * seen.
     */
    interface NetworkCallback {
        fun onStateChange(isOnline: Boolean)
    }
}
