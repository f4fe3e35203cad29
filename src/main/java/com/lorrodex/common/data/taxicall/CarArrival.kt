package com.lorrodex.common.data.taxicall

/**
 * time may be null, and the type does not tie its presence to isNow.
 */
data class CarArrival(val isNow: Boolean, val time: Long?)
