/*
 * An EditText that calls callback when the back key is released, then leaves the event to the
 * default handling.
 */
package com.lorrodex.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText

class BackWithCallbackEditText @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) :
    EditText(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before any back press, or the lateinit access throws.
     */
    lateinit var callback: () -> Unit

    // Notifies about the back key before the IME consumes it
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_UP matches, so one press gives one call.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            callback()
        }
        // The event is passed on rather than consumed here.
        return super.onKeyPreIme(keyCode, event)
    }
}
