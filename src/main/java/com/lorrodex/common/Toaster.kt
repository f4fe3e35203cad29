/*
 * Implements Toastable with Android toasts built on the injected Application context, so messages
 * do not depend on an activity's lifetime.
 */
package com.lorrodex.common

import android.app.Application
import android.widget.Toast
import javax.inject.Inject

class Toaster @Inject constructor(private val application: Application) : Toastable {

    override fun toast(text: String) {
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * The one argument fills the resource's format placeholder through getString.
     */
    override fun toast(text: Int, arguments: Any?) {
        Toast.makeText(application, application.getString(text, arguments), Toast.LENGTH_SHORT).show()
    }

    override fun longToast(text: String) {
        Toast.makeText(application, text, Toast.LENGTH_LONG).show()
    }

    override fun longToast(text: Int, arguments: Any?) {
        Toast.makeText(application, application.getString(text, arguments), Toast.LENGTH_LONG).show()
    }
}
