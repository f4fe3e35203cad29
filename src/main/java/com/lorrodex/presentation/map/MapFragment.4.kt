package com.lorrodex.presentation.map

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.lorrodex.R
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.utils.animateTo
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.views.VectorToBitmap
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.Message
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.data.greyOptions
import com.lorrodex.presentation.map.data.polylineOptions
import com.lorrodex.presentation.map.list.Tariff
import java.util.ArrayList
import java.util.EnumMap
import kotlinx.coroutines.launch
import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    lateinit var binding: MapFragmentBinding
    lateinit var viewModel: MapViewModel

    var mapGoogle: GoogleMap? = null
    private var marker: Marker? = null
    /**
     * second is the marker whose position frames the camera when a driver is found.
     */
    var approachingCar: Triple<Int, Marker?, MarkerOptions>? = null

    var tariffId: Int = 0
    private var paymentMethod: Int = 1
    var polylineOptionsList: EnumMap<PolylineType, Polyline> = EnumMap(PolylineType::class.java)

    private var polylineMarkerList: ArrayList<Marker> = ArrayList()
    /**
     * Keyed by car id, each entry holds the marker (null if the map was not ready), its options,
     * and the car's tariff ids.
     */
    var cars: MutableMap<Int, Triple<Marker?, MarkerOptions?, List<Int>>> = mutableMapOf()
    var tariffsCar: List<Tariff> = emptyList()

    /**
     * The also block runs even when mapGoogle is null, so the framing and final animateTo happen
     * without the lines being added.
     */
    private fun drawFoundDriverPolyline(polyline: List<LatLng>?) = mapGoogle?.let {
        clearPolyline()
        // The grey line goes under ANIMATED and the current line under START. The EnumMap holds
        // one Polyline per type, so a later add replaces the entry.
        greyOptions?.let { options ->
            it.addPolyline(options)?.let { greyLine ->
                polylineOptionsList[PolylineType.ANIMATED] = greyLine
            }
        }

        polylineOptions?.let { options ->
            it.addPolyline(options)?.let { currentLine ->
                polylineOptionsList[PolylineType.START] = currentLine
            }
        }
    }.also {

        viewModel.currentScreenState?.let {

            when (it) {
                is ScreenState.FoundDriver -> {
                    if (approachingCar?.second != null) {
                        val status = it.tripDetails.arrival.status
                        // Driver not yet moving: frame the car and the pickup point
                        if (status == ArrivalStatus.READY.ordinal || status == ArrivalStatus.DIRECTED.ordinal) {
                            Log.d("ZOOM", "setZoom1")
                            // This frames the car marker and coordinates[0], so coordinates must
                            // not be empty. ON_WAY below also reads coordinates[1] and needs at
                            // least two points.
                            setZoom(
                                approachingCar?.second?.position?.latitude!!,
                                approachingCar?.second?.position?.longitude!!,
                                it.tripDetails.coordinates[0].latitude,
                                it.tripDetails.coordinates[0].longitude
                            )
                        } else if (status == ArrivalStatus.ON_WAY.ordinal) {
                            // Driver on the way: frame both trip points and the car
                            Log.d(
                                "ZOOM",
                                "setZoomWithDriver1  -  ${it.tripDetails.coordinates}" +
                                        "   ${approachingCar?.second?.position?.latitude!!} " +
                                        "${approachingCar?.second?.position?.longitude!!}"
                            )
                            setZoomWithDriver(
                                it.tripDetails.coordinates[0].latitude,
                                it.tripDetails.coordinates[0].longitude,
                                it.tripDetails.coordinates[1].latitude,
                                it.tripDetails.coordinates[1].longitude,
                                approachingCar?.second?.position?.latitude!!,
                                approachingCar?.second?.position?.longitude!!
                            )
                        } else {
                            viewModel.requestCurrentLocationFoundDriver().observe(
                                viewLifecycleOwner,
                                object : Observer<List<LatLng>?> {
                                    override fun onChanged(newLocation: List<LatLng>?) {
                                        // A null update leaves the camera where it is.
                                        newLocation?.let { location ->
                                            Log.d("ZOOM", "animateTo1")
                                            mapGoogle?.animateTo(resources, location)
                                        }
                                    }
                                }
                            )
                        }
                    } else {
                        viewModel.requestCurrentLocationFoundDriver().observe(
                            viewLifecycleOwner,
                            object : Observer<List<LatLng>?> {
                                override fun onChanged(newLocation: List<LatLng>?) {
                                    newLocation?.let { location ->
                                        Log.d("ZOOM", "animateTo2")
                                        mapGoogle?.animateTo(resources, location)
                                    }
                                }
                            }
                        )
                    }
                }

                else -> viewModel.requestCurrentLocationFoundDriver().observe(
                    viewLifecycleOwner,
                    object : Observer<List<LatLng>?> {
                        override fun onChanged(newLocation: List<LatLng>?) {
                            newLocation?.let { location ->
                                Log.d("ZOOM", "animateTo2")
                                mapGoogle?.animateTo(resources, location)
                            }
                        }
                    }
                )
            }


        }

        Log.d("ZOOM", "animateTo3")
        mapGoogle?.animateTo(
            resources,
            polyline!!,
            polylineOptionsList[PolylineType.START]!!,
            polylineOptionsList[PolylineType.ANIMATED]!!,
            false
        )


    }

    private fun drawFoundDriverPolylineFromTo(polyline: List<LatLng>?) {

        mapGoogle?.let {

            clearPolyline()
            greyOptions?.let { options ->
                it.addPolyline(options)?.let { greyLine ->
                    polylineOptionsList[PolylineType.ANIMATED] = greyLine
                }
            }

            polylineOptions?.let { options ->
                it.addPolyline(options)?.let { currentLine ->
                    polylineOptionsList[PolylineType.START] = currentLine
                }
            }

            // First point gets the default marker, the last the destination bubble
            viewModel.coordinates()?.forEachIndexed { index, coordinate ->
                val coord = LatLng(coordinate.latitude, coordinate.longitude)

                // Index 0 is checked first, so a one-point route gets the default marker, not the
                // destination bubble. With three points, index 0 is default, 1 is intermediate and
                // 2 is destination.
                val marker = when (index) {
                    0 -> {
                        drawDefaultMarker(coord)
                    }
                    // coordinates() is read again for every point, and its lastIndex is an Int?
                    // compared by equality.
                    viewModel.coordinates()?.lastIndex -> {
                        drawDestinationBubble(coord)
                    }
                    else -> {
                        drawIntermediateBubble(coord)
                    }
                }

                // Every route marker is kept in polylineMarkerList.
                polylineMarkerList.add(marker)
            }
            isVisibleUserLocationMarker(false)

            // The animation runs in the fragment's lifecycleScope and is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch {
                it.animateTo(
                    resources,
                    polyline!!,
                    polylineOptionsList[PolylineType.START]!!,
                    polylineOptionsList[PolylineType.ANIMATED]!!,
                    false
                )
            }
        }
    }

    private fun zoomTo(latLng: LatLng?) {
        Log.d("ZOOM", "animateTo4")
        latLng?.let { latLn -> mapGoogle?.animateTo(latLn) }
    }

    /**
     * true in first hides the out-of-bounds view, false shows it with second, and null does
     * nothing.
     */
    private fun outOfBoundsHandler(b: Pair<Boolean, Int>?) {
        b?.let {
            if (it.first) {
                hideOutOfBounds()
            } else showOutOfBounds(it.second)

        }
    }

    private fun setNewDestination(destinations: List<MapAddress>?) {
        destinations?.let {
            viewModel.setDestination(it)
        }
    }

    /**
     * Payment methods 1 and 3 show the plain price, and 2 and 4 show the bonus text. Any other
     * value hides the view and sets empty text.
     */
    private fun handleNewEstimated(price: EstimatedPrice?) = Timber.d("Estimated price: $price").also {
        price?.let { pr ->
            binding.orderSheet.orderPrice.text = when (pr.paymentMethod) {
                1 -> getString(R.string.order_price, pr.estimatedPrice)
                3 -> getString(R.string.order_price, pr.estimatedPrice)
                2 -> getString(R.string.order_price_with_bonus, pr.estimatedPrice)
                4 -> getString(R.string.order_price_with_bonus, pr.estimatedPrice)
                else -> "".also {
                    binding.orderSheet.orderPrice.disappear()
                }
            }
        }
    }

    private fun handleNearbyCars(newCars: List<Message.Car>?) {
        newCars?.let {
            synchronized(cars) {

                // The icon comes from the tariff matching _carId, else _carIconUrl. If neither is
                // set, a NullPointerException is thrown before any marker changes.
                VectorToBitmap.loadImageFromUrl(
                    tariffsCar.find { it.id == viewModel._carId }?.icon ?: viewModel._carIconUrl ?: throw NullPointerException(),
                    requireContext(),
                    { bitmap ->
                        // Move the markers already shown, add the new ones
                        synchronized(cars) {
                            // The callback takes the lock on cars itself, because it may run after
                            // the outer synchronized block has ended.
                            newCars.forEach { car ->
                                val position = LatLng(car.latitude, car.longitude)
                                // A car already shown only moves. Cars missing from newCars keep
                                // their markers.
                                val shown = cars[car.id]?.first
                                if (shown != null) {
                                    shown.position = position
                                } else {
                                    val options = MarkerOptions().position(position)
                                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                                    // If the map is not ready, the marker is stored as null, so
                                    // the next update for this id tries to add it again.
                                    cars[car.id] = Triple(mapGoogle?.addMarker(options), options, car.tariffsList)
                                }
                            }
                            updateVisibleMarkers()
                        }
                    }
                )
            }
        }
    }

    /**
     * This only hides markers whose tariff list lacks tariffId; nothing here makes a marker
     * visible again.
     */
    private fun updateVisibleMarkers() {
        cars.forEach { (key, value) ->
            if (!value.third.contains(tariffId)) {
                cars[key]?.first?.isVisible = false
            }
        }
    }

    /**
     * Nothing is requested while origin is null. i becomes the new tariff id for the request.
     */
    private fun loadListCar(i: Int) {
        viewModel.origin?.let {
            val latitude = it.latitude
            val longitude = it.longitude
            viewModel.requestNearbyCars(latitude, longitude, newTariffId = i)
        }
    }

    fun handlePickedServices(items: List<Int>?) {
        items?.let { viewModel.setSelectedServices(it) }
    }
}
