/*
 * Receives the result of the GPS switch and stores it on the map fragment. It then broadcasts a
 * GpsEvent on RxBus that carries the stored value.
 */
package com.lorrodex.presentation.map

import com.lorrodex.bus.GpsEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.common.GpsUtils

class GpsStatusListener internal constructor(private val clickListener: LocationClickListener) :
    GpsUtils.onGpsListener {

    override fun gpsStatus(isGPSEnable: Boolean) {
        clickListener.fragment.isGpsEnabled = isGPSEnable
        RxBus.publish(GpsEvent(clickListener.fragment.isGpsEnabled))
    }
}
