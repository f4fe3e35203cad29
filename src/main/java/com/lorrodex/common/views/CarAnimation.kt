/*
 * Moves map markers smoothly to new positions and turns them to face their direction of travel.
 * animateMarker cancels any animation still running for the same id. createAnimator then builds a
 * linear 0-to-1 ValueAnimator, and its update listener computes each frame's position with
 * LinearFixed and its heading with getBearing, writing both to the marker. All animations share
 * one interpolator pair and one id-keyed map of the latest animator per marker.
 */
package com.lorrodex.common.views

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import java.util.LinkedHashMap

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sign
import kotlin.math.sin

object CarAnimation {
    /**
     * Holds the most recently started animator for each caller-supplied id, so a new target can
     * cancel the one still running for that marker.
     */
    private val positionAnimators = LinkedHashMap<Int, ValueAnimator>()
    private val linearInterpolator = LinearInterpolator()
    private val latLngInterpolator = LatLngInterpolator.LinearFixed()

    fun animateMarker(id: Int, lng: LatLng, marker: Marker, time: Int) {
        val animator = positionAnimators[id]
        // Cancelling first stops the old listener from writing positions that would fight the new
        // animation; the new one starts from wherever the old one left the marker.
        animator?.cancel()
        val ker = createAnimator(marker, lng, time)
        ker.start()
        positionAnimators[id] = ker
    }

    private fun createAnimator(marker: Marker, newPosition: LatLng, time: Int): ValueAnimator {
        // Captured once, so every frame interpolates from this fixed start toward newPosition,
        // while the rotation logic reads the marker's live values.
        val startPosition = marker.position
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = time.toLong()
            interpolator = linearInterpolator
            addUpdateListener { valueAnimator ->
                val lng = latLngInterpolator.interpolate(
                    valueAnimator.animatedFraction, startPosition, newPosition
                )
                // The bearing runs from the marker's current spot to this frame's point, and turn
                // is how far the heading must change.
                val turn = getBearing(marker.position, lng) - marker.rotation
                // Wraps the turn into [-180, 180) so the marker turns the short way, e.g. bearing
                // 350 with rotation 10 gives turn 340, floor(520/360) = 1, so shortTurn = -20.
                val shortTurn = turn - floor((turn + 180f) / 360f) * 360f
                // When the point has not moved the bearing has no direction, so the rotation is
                // kept; otherwise it moves the animated fraction of the way toward the new heading
                // and is floored to whole degrees.
                val ratio = if (marker.position == lng) marker.rotation else
                    floor(FloatEvaluator().evaluate(valueAnimator.animatedFraction, marker.rotation, marker.rotation + shortTurn)
                        .toDouble()).toFloat()

                if (marker.position != lng) {
                    marker.position = lng
                }
                if (marker.rotation != ratio) {
                    marker.rotation = ratio
                }
            }
        }
        return valueAnimator
    }

    interface LatLngInterpolator {
        fun interpolate(
            fraction: Float,
            a: LatLng,
            b: LatLng
        ): LatLng

        class LinearFixed : LatLngInterpolator {
            override fun interpolate(
                fraction: Float,
                a: LatLng,
                b: LatLng
            ): LatLng {
                val latitude: Double = (b.latitude - a.latitude) * fraction + a.latitude
                var lngDelta = b.longitude - a.longitude
                // Take the shortest path across the 180th meridian.
                if (abs(lngDelta) > 180) {
                    // E.g. going from 170 to -170 gives a delta of -340, which becomes 20, so the
                    // path heads east through 180; LatLng wraps the resulting longitude back into
                    // range.
                    lngDelta -= sign(lngDelta) * 360
                }
                val longitude: Double = lngDelta * fraction + a.longitude
                return LatLng(latitude, longitude)
            }
        }
    }

    /**
     * Returns the initial great-circle heading from begin to end in degrees, 0 at north and
     * increasing clockwise, from atan2 of the east (x) and north (y) components.
     */
    internal fun getBearing(begin: LatLng, end: LatLng): Float {
        val beginLatRad: Double = Math.PI * begin.latitude / 180
        val beginLngRad: Double = Math.PI * begin.longitude / 180
        val endLatRad: Double = Math.PI * end.latitude / 180
        val endLngRad: Double = Math.PI * end.longitude / 180
        val dLng = endLngRad - beginLngRad // Delta, difference between end and begin longitude in radians

        val x  = (sin(dLng) * cos(endLatRad))
        val yp = (cos(beginLatRad) * sin(endLatRad))
        val ym = (sin(beginLatRad) * cos(endLatRad) * cos(dLng))
        val y  = (yp - ym)

        // atan2 yields -π..π; e.g. a due-west heading gives -90°, which (-90 + 360) % 360 turns
        // into 270.
        val beginToEndRad = atan2(x,y)
        //  Convert from -Pi - Pi to 0 - 2Pi (0 - 360°), with due north as 0° and increasing clockwise:
        val beginToEndDeg = (Math.toDegrees(beginToEndRad) + 360) % 360
        return beginToEndDeg.toFloat()
    }
}
