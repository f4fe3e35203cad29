/*
 * Extension helpers for a possibly null GoogleMap that move or animate the camera to a point, a
 * set of points or a box around a point, and that animate a route drawn over two polylines. Route
 * drawing shares the top-level animator. Each new run removes the old run's listeners and cancels
 * it before building a new one, so only one route animation drives a polyline at a time. Its
 * update listener appends route points to the black polyline, and polyLineAnimationListener moves
 * them onto the grey polyline when the run ends and restarts it. isPointInside is a standalone
 * polygon test on Coordinate lists.
 */
package com.lorrodex.common.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Handler
import android.view.animation.DecelerateInterpolator
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.CancelableCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.SphericalUtil
import com.lorrodex.persistence.data.Coordinate
import java.util.concurrent.TimeUnit

/**
 * handlerTime and runnable hold the one pending zoom-limit reset; animateTo clears both before
 * posting a new pair, so only the latest reset stays queued.
 */
var handlerTime: Handler? = null
var runnable: Runnable? = null
val sumy = LatLng(50.9077000638354400, 34.7980999946594200)
val kherson = LatLng(46.6354, 32.6169)
val khersonBounds = LatLngBounds(LatLng(46.629690, 32.595645), LatLng(46.644761, 32.629411))
val sumyBounds = LatLngBounds(LatLng(50.836447, 34.729750), LatLng(50.963331, 34.909308))
/**
 * Shared by directionCreate and the polyline animateTo; each replaces it after removing its
 * listeners and cancelling it.
 */
var animator: ValueAnimator? = null
/**
 * Padding in dp, converted to pixels as paddingMap * density + 0.5 truncated; density 2.0 gives
 * 124.5, so 124 px. Only this file can change it.
 */
var paddingMap = 62f
    private set

fun GoogleMap?.moveTo(location: LatLng?, zoom: Float = 15f) {
    if (location != null) {
        this?.moveCamera(newLatLngZoom(location, zoom))
    }
}

fun GoogleMap?.moveTo(locations: List<LatLng>) {
    // Returning early matters because LatLngBounds.Builder.build throws when no point was
    // included.
    if (locations.isEmpty()) return
    if (this != null) {
        val bounds = LatLngBounds.builder()
        for (item in locations) {
            bounds.include(item)
        }
        // The 50 here is raw pixels, unlike the density-scaled padding used by the animated
        // variants.
        this.moveCamera(newLatLngBounds(bounds.build(), 50))
    }
}

fun GoogleMap?.animateTo(resources: Resources, locations: List<LatLng>) {
    if (locations.isEmpty()) return
    // Caps zoom at 17 so a bounds of very close points does not zoom in too far during the
    // animation.
    this?.setMaxZoomPreference(17f)

    if (this != null) {
        val bounds = LatLngBounds.builder()
        for (item in locations) {
            bounds.include(item)
        }
        val scale = resources.displayMetrics.density
        this.animateCamera(newLatLngBounds(bounds.build(), (paddingMap * scale + 0.5f).toInt()))
    }

    // Drops any reset still pending from an earlier call so an old runnable cannot lift the cap
    // early.
    if (handlerTime != null && runnable != null) {
        handlerTime?.removeCallbacks(runnable!!)
        handlerTime = null
        runnable = null
    }

    // Lift the temporary zoom limit once the camera animation has had time to run
    runnable = Runnable {
        this?.setMaxZoomPreference(20f)
    }
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // such as the main thread.
    handlerTime = Handler()
    handlerTime?.postDelayed(runnable!!, 1500)
}

fun GoogleMap?.animateTo(location: LatLng, zoom: Float = 15f) {
    this?.animateCamera(newLatLngZoom(location, zoom))
}

fun GoogleMap?.animateToFindDriver(
    location: LatLng,
    zoom: Float = 15f,
    callback: CancelableCallback,
) {
    // The callback receives onFinish when the move completes or onCancel when it is interrupted.
    this?.animateCamera(newLatLngZoom(location, zoom), callback)
}

fun GoogleMap?.animateToTime(location: LatLng, time: Int, distance: Double) {
    // Fits the camera to a box reaching 4000 m from location in each compass direction, with no
    // padding, over time milliseconds.
    this?.animateCamera(newLatLngBounds(getZoomForDistance(location, 4000.0), 0), time,
        object : CancelableCallback {
            override fun onFinish() {

            }

            override fun onCancel() {

            }
        })
}

fun GoogleMap?.stopAnimation() {
    if (this != null) {
        // A member function wins over an extension in Kotlin, so this calls
        // GoogleMap.stopAnimation and does not recurse.
        this.stopAnimation()
    }
}

fun getZoomForDistance(
    originalPosition: LatLng,
    distance: Double,
): LatLngBounds {
    val builder = LatLngBounds.Builder()
    // Offsets by distance metres at headings 0, 90, 180 and 270, giving the box around a circle of
    // that radius; 4000 m yields a box about 8 km across.
    var northeast = SphericalUtil.computeOffset(originalPosition,
        distance, 0.0)
    builder.include(northeast)
    northeast = SphericalUtil.computeOffset(originalPosition, distance, 90.0)
    builder.include(northeast)
    northeast = SphericalUtil.computeOffset(originalPosition, distance, 180.0)
    builder.include(northeast)
    northeast = SphericalUtil.computeOffset(originalPosition, distance, 270.0)
    builder.include(northeast)
    return builder.build()
}

// Densifies the path with interpolated points roughly every meter between neighbours
fun List<LatLng>.addPoint(): ArrayList<LatLng> {
    val extraPoints = arrayListOf<LatLng>()

    indices.forEach { position ->
        if (size - 1 != position) {
            val fromPoint = this[position]
            val toPoint = this[position + 1]
            // Both ends are added for every pair, so each inner vertex appears twice: as one
            // pair's end and the next pair's start.
            extraPoints.add(fromPoint)
            extraPoints.add(toPoint)

            val distance = SphericalUtil.computeDistanceBetween(fromPoint, toPoint)
            val drawEachMeters = 1.0
            if (distance > drawEachMeters) {
                // Truncates; a 3.5 m segment gives times 3 and fraction 1/3.5, adding points at
                // about 0.29, 0.57 and 0.86 of the way. Segments of 1 m or less get none.
                val times: Int = (distance / drawEachMeters).toInt()
                if (times != 0) {
                    val fraction = drawEachMeters / distance
                    (1..times).forEach { i ->
                        val newPoint = SphericalUtil.interpolate(fromPoint, toPoint, i * fraction)
                        // Inserting before the last element, the pair's toPoint, keeps the new
                        // points in order between fromPoint and toPoint.
                        extraPoints.add(extraPoints.size - 1, newPoint)
                    }
                }
            }
        }
    }
    return extraPoints
}

fun GoogleMap?.directionCreate(
    resources: Resources,
    locations: List<LatLng>,
    polyline: Polyline,
    greyPolyLine: Polyline,
): Unit? {
    // Returns null only for a null map; otherwise Unit, even when locations is empty.
    if (this == null) return null
    if (locations.isNotEmpty()) {
        // Listeners go first because cancel also fires onAnimationEnd, which would otherwise copy
        // the old line to grey and restart the old animator.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
        // The animated value counts route points, from 0 to locations.size.
        val polylineAnimator = ValueAnimator.ofInt(0, locations.size)
        animator = polylineAnimator
        animator?.duration = 2500
        animator?.interpolator = DecelerateInterpolator()
        animator?.addUpdateListener { valueAnimator ->
            val points: MutableList<LatLng> =
                ArrayList(polyline.points)
            val percentValue = valueAnimator.animatedValue as Int
            // Points already on the polyline mark where this frame resumes, so each update appends
            // only the new slice.
            val startPoint = points.size
            // In integer arithmetic this equals percentValue itself, since locations.size *
            // percentValue divides exactly by locations.size.
            val endPoint = locations.size * percentValue / locations.size
            if (startPoint < endPoint) {
                if (endPoint > locations.size) return@addUpdateListener
                val nextLocations: List<LatLng> =
                    locations.subList(startPoint, endPoint)
                points.addAll(nextLocations)
                polyline.points = points
            }
        }

        animator?.addListener(polyLineAnimationListener(polyline, greyPolyLine))
        animator?.start()

        val bounds = LatLngBounds.builder()
        for (item in locations) {
            bounds.include(item)
        }

        val scale = resources.displayMetrics.density
        this.animateCamera(newLatLngBounds(bounds.build(), (paddingMap * scale + 0.5f).toInt()))
    }
    return Unit
}

fun GoogleMap?.animateTo(
    resources: Resources,
    locations: List<LatLng>,
    polyline: Polyline,
    greyPolyLine: Polyline,
    withAnimate: Boolean = true,
) {
    if (locations.isEmpty()) return
    // Stops the previous run's animator and its listeners from writing into its polyline once
    // the shared animator is replaced.
    animator?.removeAllUpdateListeners()
    animator?.removeAllListeners()
    animator?.cancel()
    if (this != null) {
        val list = locations.addPoint()
        // Here the animated value is a percentage of the densified list, not a point count.
        val polylineAnimator = ValueAnimator.ofInt(0, 100)
        animator = polylineAnimator
        animator?.duration = 2500
        animator?.interpolator = DecelerateInterpolator()
        animator?.addUpdateListener { valueAnimator ->
            val points: MutableList<LatLng> =
                ArrayList(polyline.points)
            val percentValue = valueAnimator.animatedValue as Int
            val startPoint = points.size
            // With 250 points at 40 percent, endPoint is 100, so points from startPoint up to
            // index 99 are appended.
            val endPoint = list.size * percentValue / 100
            if (startPoint < endPoint) {
                if (endPoint > list.size) return@addUpdateListener
                val nextLocations = list.subList(startPoint, endPoint)
                points.addAll(nextLocations)
                polyline.points = points
            }
        }


        animator?.addListener(polyLineAnimationListener(polyline, greyPolyLine))
        animator?.start()

        val bounds = LatLngBounds.builder()
        for (item in list) {
            bounds.include(item)
        }

        val scale = resources.displayMetrics.density
        val updateMap =
            newLatLngBounds(bounds.build(), (paddingMap * scale + 0.5f).toInt())
        // When withAnimate is false the line still animates, but the camera stays where it is.
        withAnimate.let {
            if (it) {
                this.animateCamera(updateMap)
            }
        }
    }
}

fun polyLineAnimationListener(
    polyline: Polyline,
    greyPolyLine: Polyline,
): Animator.AnimatorListener =
    object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit

        // Runs after every pass, so the route keeps redrawing until the animator is cancelled with
        // its listeners removed.
        override fun onAnimationEnd(animation: Animator) {
            val blackPolylinePoints: MutableList<LatLng> =
                polyline.points
            val greyPolylinePoints: MutableList<LatLng> =
                greyPolyLine.points
            // The grey line takes a copy of the drawn route and the black list is emptied, so the
            // next pass redraws it from the start over the grey.
            greyPolylinePoints.clear()
            greyPolylinePoints.addAll(blackPolylinePoints)
            blackPolylinePoints.clear()

            // Assigning the lists back through points is what shows the changes on the map.
            polyline.points = blackPolylinePoints
            greyPolyLine.points = greyPolylinePoints
            // Keeps the black line drawn above the grey copy.
            polyline.zIndex = 2f
            animation.duration = 2500
            animation.startDelay = TimeUnit.SECONDS.toMillis(2)
            animation.start()
        }
    }

fun GoogleMap?.disableMapScrolling() {
    // Only scroll and zoom gestures change; other gestures keep their settings.
    this?.uiSettings?.isScrollGesturesEnabled = false
    this?.uiSettings?.isZoomGesturesEnabled = false
}

fun GoogleMap?.enableMapScrolling() {
    this?.uiSettings?.isScrollGesturesEnabled = true
    this?.uiSettings?.isZoomGesturesEnabled = true
}

// Ray casting: the point is inside when it crosses an odd number of polygon edges
fun isPointInside(point: LatLng, polygon: List<Coordinate>): Boolean {
    var detectedIntersections = 0
    // Starting from the last vertex makes the first edge close the polygon; an empty polygon makes
    // no iterations and returns false.
    var previousPolygonPointIndex: Int = polygon.size - 1
    polygon.indices.forEach { index ->
        val previousPolygonVertex = polygon[previousPolygonPointIndex]
        val currentPolygonVertex = polygon[index]
        // An edge counts when one end is below the point's latitude and the other is at or above
        // it, and its crossing longitude lies west of the point. The straddle test ensures the two
        // latitudes differ before dividing, and the half-open bounds keep a vertex at the point's
        // latitude from counting twice.
        if (((currentPolygonVertex.latitude < point.latitude &&
                    previousPolygonVertex.latitude >= point.latitude) ||
                    (previousPolygonVertex.latitude < point.latitude &&
                            currentPolygonVertex.latitude >= point.latitude)) &&
            (currentPolygonVertex.longitude + (point.latitude -
                    currentPolygonVertex.latitude) / (previousPolygonVertex.latitude -
                    currentPolygonVertex.latitude) *
                    (previousPolygonVertex.longitude -
                            currentPolygonVertex.longitude) < point.longitude)
        )
            detectedIntersections++
        previousPolygonPointIndex = index
    }
    return detectedIntersections % 2 == 1
}
