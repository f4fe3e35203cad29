package com.lorrodex.presentation.map

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Consumes double taps so they can be detected; the caller then zooms
 * the map in a single step instead of the map's own double-tap zoom.
 */
class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * onTouchEvent returns this value, which is how the caller detects the double tap.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }
}
