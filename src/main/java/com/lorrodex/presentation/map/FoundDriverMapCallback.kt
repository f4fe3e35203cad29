/*
 * Once the map is ready, this callback turns on scroll and zoom gestures. When the trip's evos
 * field is set, it also places the found driver's car marker, frames the camera and draws the
 * trip's stop markers. It reaches the fragment and state through the outer
 * FoundDriverBitmapCallback and writes markerPlace and approachingCar onto the fragment. The
 * camera step reads those two fields afterwards, so the marker step must run first. Camera framing
 * follows the view model's current screen state, while stop markers follow this trip's own arrival
 * status.
 */
package com.lorrodex.presentation.map

import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.utils.animateTo
import com.lorrodex.presentation.map.data.ScreenState

/**
 * Called with the GoogleMap; bitmap becomes the car marker's icon.
 */
internal class FoundDriverMapCallback(private val outer: FoundDriverBitmapCallback,
                                      private val trip: NewTrip,
                                      private val bitmap: BitmapDescriptor) : (GoogleMap) -> Unit {
    /**
     * Read through outer on every access rather than stored, so it always reflects the outer
     * callback's current fragment.
     */
    private val fragment: MapFragment
        get() = outer.fragment

    /**
     * Also read through outer on every access, like fragment.
     */
    private val state
        get() = outer.state

    override fun invoke(it: GoogleMap) {
        fragment.apply {
            it.uiSettings.apply {
                isScrollGesturesEnabled = true
                isZoomGesturesEnabled = true
            }
            // When evos is null, the only effect is enabling gestures.
            if (trip.evos != null) {
                val points = viewModel.foundDriverPolyline.value
                // The state's coordinates take priority and the driver's coordinates are the
                // fallback; if both are null, no car marker is added and approachingCar keeps its
                // earlier value.
                var coordinates = state.coordinates
                if (coordinates == null) {
                    state.tripDetails.driver?.apply {
                        coordinates = this.coordinates
                    }
                }
                coordinates?.let {
                    val latLng = LatLng(it.latitude, it.longitude)
                    // The anchor (0.5, 0.8) pins the horizontal centre of the icon, at 80% of its
                    // height, to the position, and the icon is rotated by degree.
                    val markerOptions = MarkerOptions()
                            .position(latLng)
                            .rotation(it.degree)
                            .icon(bitmap)
                            .anchor(0.5f, 0.8f)
                    markerPlace = mapGoogle?.addMarker(markerOptions)
                    // Needs state.tripDetails.car and a marker returned by mapGoogle; the triple
                    // keeps the car id, the marker and its options together for later camera
                    // steps.
                    approachingCar = Triple(state.tripDetails.car!!.id, markerPlace!!, markerOptions)
                }
                // Framing needs a FoundDriver screen state and a car marker; otherwise it falls
                // back to the device location.
                viewModel.currentScreenState?.let {
                    if (it is ScreenState.FoundDriver && approachingCar != null
                            && approachingCar?.second != null) {
                        // The status is an Int, so it is compared with enum ordinals rather than
                        // with enum values.
                        when (it.tripDetails.arrival.status) {
                            // Frames the car together with the first trip coordinate.
                            ArrivalStatus.READY.ordinal, ArrivalStatus.DIRECTED.ordinal -> {
                                Log.d("ZOOM", "setZoom2")
                                setZoom(
                                        approachingCar?.second?.position?.latitude!!,
                                        approachingCar?.second?.position?.longitude!!,
                                        it.tripDetails.coordinates[0].latitude,
                                        it.tripDetails.coordinates[0].longitude
                                )
                            }
                            ArrivalStatus.ON_WAY.ordinal -> {
                                Log.d("ZOOM", "setZoomWithDriver2" + it.tripDetails.coordinates.size)
                                // With two or more coordinates, the first two points and the car
                                // are framed; with a single coordinate, for example, it falls back
                                // to framing the car and that point.
                                if (it.tripDetails.coordinates.size >= 2) {
                                    setZoomWithDriver(
                                            it.tripDetails.coordinates[0].latitude,
                                            it.tripDetails.coordinates[0].longitude,
                                            it.tripDetails.coordinates[1].latitude,
                                            it.tripDetails.coordinates[1].longitude,
                                            approachingCar?.second?.position?.latitude!!,
                                            approachingCar?.second?.position?.longitude!!
                                    )
                                } else {
                                    Log.d("ZOOM", "setZoom3")
                                    setZoom(
                                            approachingCar?.second?.position?.latitude!!,
                                            approachingCar?.second?.position?.longitude!!,
                                            it.tripDetails.coordinates[0].latitude,
                                            it.tripDetails.coordinates[0].longitude
                                    )
                                }
                            }
                            else -> {
                                // Any other status animates to the current location once it
                                // arrives. Each invoke adds another observer bound to
                                // viewLifecycleOwner.
                                viewModel.requestCurrentLocationFoundDriver().observe(viewLifecycleOwner) { point ->
                                    point?.apply {
                                        Log.d("ZOOM", "animateTo5")
                                        mapGoogle?.animateTo(resources, this)
                                    }
                                }
                            }
                        }
                    } else {
                        // Same location fallback for a non-FoundDriver state or a missing car
                        // marker.
                        viewModel.requestCurrentLocationFoundDriver().observe(viewLifecycleOwner) { point ->
                            point?.apply {
                                Log.d("ZOOM", "animateTo6")
                                mapGoogle?.animateTo(resources, this)
                            }
                        }
                    }
                }
                // Uses this trip's arrival status, not the screen state's, to choose which stop
                // markers to draw.
                when (ArrivalStatus.fromInt(trip.arrival.status)) {
                    ArrivalStatus.AWAITING_PAYMENT,
                    ArrivalStatus.ON_WAY,
                    ArrivalStatus.READY -> {
                        // Clears the previous estimated marker and timer before redrawing, so
                        // repeated calls don't stack them.
                        estimatedArrivalMarker?.remove()
                        disposeTimer?.dispose()
                        // Directions and bubbles need at least two points. For three coordinates,
                        // index 0 gets the default marker, index 1 an intermediate bubble and
                        // index 2 the destination bubble.
                        if (trip.coordinates.size >= 2) {
                            viewModel.requestDirections(trip.coordinates)
                            trip.coordinates.map { it.getCoordinates() }.forEachIndexed { index, coordinate ->
                                when (index) {
                                    0 -> {
                                        drawDefaultMarker(trip.coordinates[0].getCoordinates())
                                    }
                                    (trip.coordinates.size - 1) -> {
                                        drawDestinationBubble(coordinate)
                                    }
                                    else -> {
                                        drawIntermediateBubble(coordinate)
                                    }
                                }
                            }
                        } else {
                            // Only this single-point marker is saved as estimatedArrivalMarker, so
                            // only it is removed on the next pass.
                            estimatedArrivalMarker = drawDefaultMarker(trip.coordinates[0].getCoordinates())
                        }
                    }
                    // Unlike the branch above, the previous marker and timer are not cleared here.
                    ArrivalStatus.DIRECTED -> {
                        if (trip.coordinates.size >= 2) {
                            viewModel.requestDirections(trip.coordinates)
                            trip.coordinates.map { it.getCoordinates() }.forEachIndexed { index, coordinate ->
                                when (index) {
                                    0 -> {
                                        if (isEvos.not()) {
                                            trip.arrival.carArrivalTime?.let {
                                                // currentTime must be set whenever carArrivalTime
                                                // is; for example, 15 − 9 gives 6, which is passed
                                                // as minutes. Without carArrivalTime, the first stop
                                                // gets no marker.
                                                val minutes = it - trip.arrival.currentTime!!
                                                initTimeMarker(coordinate, minutes)
                                            }
                                        } else {
                                            drawDefaultMarker(coordinate)
                                        }
                                    }
                                    (trip.coordinates.size - 1) -> {
                                        drawDestinationBubble(coordinate)
                                    }
                                    else -> {
                                        drawIntermediateBubble(coordinate)
                                    }
                                }
                            }
                        } else {
                            // Single-point variant: a time marker when isEvos is false, otherwise
                            // the default marker.
                            if (isEvos.not()) {
                                trip.arrival.carArrivalTime?.let {
                                    val minutes = it - trip.arrival.currentTime!!
                                    initTimeMarker(trip.coordinates[0].getCoordinates(), minutes)
                                }
                            } else {
                                drawDefaultMarker(trip.coordinates[0].getCoordinates())
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
