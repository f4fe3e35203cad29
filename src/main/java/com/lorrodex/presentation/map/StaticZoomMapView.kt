/*
 * Makes a Google map view ignore multi-finger input by intercepting and consuming any event with
 * more than one pointer, while single-finger events reach the map as usual.
 */
package com.lorrodex.presentation.map

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class StaticZoomMapView : MapView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Passes only single-pointer touches to the map, so multi-touch gestures such as pinch zoom are swallowed
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return ev.pointerCount > 1 || super.onInterceptTouchEvent(ev)
    }

    /**
     * Claims multi-pointer events without handing them to the map, so nothing else acts on them
     * either.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.pointerCount == 1) {
            super.onTouchEvent(ev)
        } else {
            true
        }
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return super.onGenericMotionEvent(event)
    }
}
