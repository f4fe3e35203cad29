/*
 * Filters map touch events as an RxJava Function and reshapes pinches so they zoom around the
 * map's centre. When the simple detector reports a gesture, the camera zooms in one step.
 * Single-pointer events go straight to the map view. Multi-pointer events handled by the scale
 * detector are rebuilt and dispatched with scrolling switched off. A timer subscription added to
 * the fragment's disposableMap turns scrolling back on, and the fragment's enableMovementRunnable
 * is reposted on each such event. The result is true only for a handled scale event, and false
 * whenever mapGoogle is null.
 */
package com.lorrodex.presentation.map

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import com.google.android.gms.maps.CameraUpdateFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

internal class ZoomMovementLock(
    private val fragment: MapFragment,
    private val simpleGestureDetector: GestureDetector,
    private val scaleGestureDetector: ScaleGestureDetector,
) : Function<MotionEvent, Boolean> {
    override fun apply(event: MotionEvent): Boolean {
        return fragment.mapGoogle?.let {
            if (simpleGestureDetector.onTouchEvent(event)) {
                it.animateCamera(CameraUpdateFactory.zoomIn())
                false
            } else if (event.pointerCount == 1) {
                fragment.binding.map.dispatchTouchEvent(event)
                false
            } else {
                when {
                    scaleGestureDetector.onTouchEvent(event) -> {
                        // Removing the pending runnable before posting it again below leaves only
                        // one pending at a time, due 250 ms after the latest scale event.
                        fragment.handler.removeCallbacks(fragment.enableMovementRunnable)
                        val settings = it.uiSettings
                        settings.setScrollGesturesEnabled(false)

                        // Move both pointers to the map's horizontal centre, symmetric around its vertical centre,
                        // so the pinch zooms around the middle of the map
                        val pp1 = MotionEvent.PointerProperties()
                        val pp2 = MotionEvent.PointerProperties()
                        event.getPointerProperties(0, pp1)
                        event.getPointerProperties(1, pp2)
                        val pp = arrayOf(pp1, pp2)
                        val pc1 = MotionEvent.PointerCoords()
                        val pc2 = MotionEvent.PointerCoords()
                        event.getPointerCoords(0, pc1)
                        event.getPointerCoords(1, pc2)
                        pc1.x = fragment.binding.map.width / 2F
                        pc2.x = fragment.binding.map.width / 2F
                        // Half the vertical gap keeps the pinch span: on a 1000x800 map with
                        // pointers at y 300 and 500, dltHeight is -100, so the pointers move to
                        // (500, 300) and (500, 500).
                        val dltHeight = (pc1.y - pc2.y) / 2
                        pc1.y = ((fragment.binding.map.height / 2F) + dltHeight)
                        pc2.y = ((fragment.binding.map.height / 2F) - dltHeight)
                        val pc = arrayOf(pc1, pc2)

                        // Hand the recentred two-pointer event to the map
                        val action2 = if (event.actionIndex < pp.size) event.action else MotionEvent.ACTION_MOVE
                        fragment.binding.map.dispatchTouchEvent(
                            MotionEvent.obtain(event.downTime, event.eventTime,
                                action2, pp.size, pp, pc, event.metaState,
                                event.buttonState, event.xPrecision, event.yPrecision,
                                event.deviceId, event.edgeFlags, event.source,
                                event.flags)
                        )
                        // The first tick comes after 250 ms; it turns scroll gestures back on and
                        // disposes every subscription held in disposableMap, including this one.
                        fragment.disposableMap += Observable
                            .interval(250, 300 * 60 * 1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                fragment.mapGoogle?.let {
                                    val uiSettings = it.uiSettings
                                    uiSettings.isScrollGesturesEnabled = true
                                }
                                fragment.disposableMap.dispose()
                            }, { err ->
                                err.stackTrace
                            })
                        fragment.handler.postDelayed(fragment.enableMovementRunnable, 250)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        } ?: false
    }
}
