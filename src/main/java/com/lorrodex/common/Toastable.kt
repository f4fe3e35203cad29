package com.lorrodex.common

/**
 * Shows short or long toasts from text or string resources.
 */
interface Toastable {
    fun toast(text: String)
    fun toast(text: Int, arguments: Any? = null)

    fun longToast(text: String)
    fun longToast(text: Int, arguments: Any? = null)
}
