/*
 * Serializable choice between ordering now or at a deferred Long time.
 */
package com.lorrodex.presentation.map

import java.io.Serializable

sealed class OrderTime : Serializable {

    object ForNow : OrderTime()

    data class Deferred(val time: Long) : OrderTime()
}
