package com.lorrodex.presentation.map

import android.os.Handler
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.Utils
import com.lorrodex.common.utils.animateTo
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.network.HubException
import com.lorrodex.network.Message
import com.lorrodex.network.responses.CarTariff
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.list.Tariff
import java.util.ArrayList
import kotlin.Pair
import kotlin.Triple

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnCameraIdleListener {

    private lateinit var viewModel: MapViewModel

    private var lastClickMyLocation = false
    private var isLocation = false

    private val handler = Handler()
    private var runnable: Runnable? = null
    private var handlerTime: Handler? = null

    private var mapGoogle: GoogleMap? = null

    private lateinit var timePickerDialog: TimePickerDialogFragment
    private lateinit var pickPorchBottomSheetDialog: PickPorchBottomSheetDialog

    private lateinit var currentTimeRangeObserver: Observer<Pair<Long, Long>>
    private lateinit var currentLocationLiveDataObserver: Observer<List<LatLng>>
    private lateinit var nearbyCarsObserver: Observer<List<Message.Car>>
    private lateinit var screenStateObserver: Observer<ScreenState>
    private lateinit var networkErrorsObserver: Observer<HubException>
    private lateinit var foundDriverPolylineObserver: Observer<List<LatLng>>
    private lateinit var routePolylineObserver: Observer<List<LatLng>>
    private lateinit var approachingCarObserver: Observer<Message.ApproachingCar>
    private lateinit var outOfBoundsObserver: Observer<Pair<Boolean, Int>>
    private lateinit var estimatedArrivalObserver: Observer<MapViewModel.EstimatedArrival>
    private lateinit var zoomToObserver: Observer<LatLng>
    private lateinit var checkExistingOrdersToObserver: Observer<Any>
    private lateinit var cardsDataObserver: Observer<CardsResponse>
    private lateinit var tariffsObserver: Observer<List<Tariff>>
    private lateinit var priceObserver: Observer<CarTariff>
    private lateinit var servicesObserver: Observer<List<ServicePrice>>
    private lateinit var timePickerTimeObserver: Observer<Pair<Int, Int>>
    private lateinit var pickPorchTextObserver: Observer<PickPorchBottomSheetDialog.State>

    private var activateAutoCar: Boolean = false
    /**
     * second is the car marker; its current position drives every car-centred zoom in
     * checkLocationPermissionFoundDriver.
     */
    private var approachingCar: Triple<Int, Marker, MarkerOptions>? = null

    private fun checkLocationPermissionFoundDriver(): Boolean {
        // initAutoCar runs before any camera logic whenever activateAutoCar is set, whatever the
        // permission result.
        if (activateAutoCar) initAutoCar()
        if (approachingCar?.second == null) Log.d("ZOOM", "APPROACHING CAR NULL")

        // Without location permission the method returns false, moves no camera and leaves
        // isLocation unchanged, so the next permitted call still takes the first branch.
        return if (Utils.hasLocationPermission(requireContext())) {
            // In this branch the camera centres on the car at once, and a delayed runnable later
            // widens the view.
            if (!isLocation) {
                viewModel.screenState.value?.let { screenState ->
                    if (approachingCar != null && screenState is ScreenState.FoundDriver) {
                        if (approachingCar?.second != null) {
                            // The trip status is an Int compared with the enum ordinal, so
                            // reordering ArrivalStatus changes which branch runs.
                            if (screenState.tripDetails.arrival.status == ArrivalStatus.ON_WAY.ordinal) {
                                lastClickMyLocation = false

                                Log.d("ZOOM", "animateTo8")
                                mapGoogle?.let { map ->
                                    map.animateTo(LatLng(approachingCar?.second?.position?.latitude!!, approachingCar?.second?.position?.longitude!!), 17f)
                                }

                                // Only one delayed reframe may be pending, so the previous
                                // runnable is removed before a new one is posted. Repeated calls
                                // then restart the 10 second wait instead of stacking camera
                                // jumps.
                                if (handlerTime != null && runnable != null) {
                                    handlerTime!!.removeCallbacks(runnable!!)
                                }
                                // after a pause, show the route together with the car
                                runnable = Runnable {
                                    // This reads the screenState captured when the runnable was
                                    // created, not the view model's value when it runs 10 seconds
                                    // later.
                                    val coordinates = screenState.tripDetails.coordinates
                                    // Three points are framed here: the first two trip coordinates
                                    // and the car's position when the runnable runs.
                                    if (coordinates.size >= 2) {
                                        approachingCar?.second?.position?.let { position ->
                                            setZoomWithDriver(coordinates[0].latitude, coordinates[0].longitude, coordinates[1].latitude, coordinates[1].longitude, position.latitude, position.longitude)
                                        }
                                    }
                                }
                                handlerTime = Handler()
                                // 10000 ms is 10 seconds.
                                handlerTime!!.postDelayed(runnable!!, 10000)
                            } else {
                                Log.d("ZOOM", "animateTo9")
                                mapGoogle?.animateTo(LatLng(approachingCar?.second?.position?.latitude!!, approachingCar?.second?.position?.longitude!!), 17f)

                                lastClickMyLocation = false

                                Log.d("ZOOM", "animateTo10")
                                mapGoogle?.animateTo(LatLng(approachingCar?.second?.position?.latitude!!, approachingCar?.second?.position?.longitude!!), 17f)
                                if (handlerTime != null && runnable != null) {
                                    handlerTime!!.removeCallbacks(runnable!!)
                                }
                                // after a pause, show the car together with the pickup point
                                runnable = Runnable {
                                    // The car position is read again when the runnable fires, so a
                                    // marker that moved during the delay is framed where it is
                                    // then.
                                    approachingCar?.second?.position?.let { position ->
                                        setZoom(position.latitude, position.longitude, screenState.tripDetails.coordinates[0].latitude, screenState.tripDetails.coordinates[0].longitude)
                                    }
                                }
                                handlerTime = Handler()
                                handlerTime!!.postDelayed(runnable!!, 10000)
                            }
                        } else {
                            // With no car marker yet, the camera fits the points this LiveData
                            // delivers. A null emission leaves the camera where it is.
                            viewModel.requestCurrentLocationFoundDriver().observe(viewLifecycleOwner, object : Observer<List<LatLng>> {
                                override fun onChanged(t: List<LatLng>?) {
                                    t?.let {
                                        Log.d("ZOOM", "animateTo11")
                                        mapGoogle?.animateTo(resources, it)
                                    }
                                }
                            })
                        }
                    } else {
                        viewModel.requestCurrentLocationFoundDriver().observe(viewLifecycleOwner, object : Observer<List<LatLng>> {
                            override fun onChanged(t: List<LatLng>?) {
                                t?.let {
                                    Log.d("ZOOM", "animateTo11")
                                    mapGoogle?.animateTo(resources, it)
                                }
                            }
                        })
                    }
                }
            } else {
                // In this branch there is no close-up and no delayed runnable; the overview is
                // shown at once.
                viewModel.screenState.value?.let { screenState ->
                    if (approachingCar != null && screenState is ScreenState.FoundDriver) {
                        if (approachingCar?.second != null) {
                            if (screenState.tripDetails.arrival.status == ArrivalStatus.ON_WAY.ordinal) {
                                Log.d("ZOOM", "setZoomWithDriver5")
                                // With fewer than two trip coordinates, the on-way case moves no
                                // camera at all.
                                if (screenState.tripDetails.coordinates.size >= 2) {
                                    val response = screenState.tripDetails
                                    setZoomWithDriver(response.coordinates[0].latitude, response.coordinates[0].longitude, response.coordinates[1].latitude, response.coordinates[1].longitude, approachingCar?.second?.position?.latitude!!, approachingCar?.second?.position?.longitude!!)
                                }
                            } else {
                                Log.d("ZOOM", "setZoom7")
                                setZoom(approachingCar?.second?.position?.latitude!!, approachingCar?.second?.position?.longitude!!, screenState.tripDetails.coordinates[0].latitude, screenState.tripDetails.coordinates[0].longitude)
                            }
                        } else {
                            viewModel.requestCurrentLocationFoundDriver().observe(viewLifecycleOwner, object : Observer<List<LatLng>> {
                                override fun onChanged(t: List<LatLng>?) {
                                    t?.let {
                                        Log.d("ZOOM", "animateTo12")
                                        mapGoogle?.animateTo(resources, it)
                                    }
                                }
                            })
                        }
                    } else {
                        viewModel.requestCurrentLocationFoundDriver().observe(viewLifecycleOwner, object : Observer<List<LatLng>> {
                            override fun onChanged(t: List<LatLng>?) {
                                t?.let {
                                    Log.d("ZOOM", "animateTo12")
                                    mapGoogle?.animateTo(resources, it)
                                }
                            }
                        })
                    }
                }
            }

            // Flipping isLocation after either branch makes successive calls alternate: first a
            // close-up on the car with a delayed overview, then an immediate overview, then back
            // again.
            isLocation = !isLocation
            true
        } else {
            false
        }
    }

    /**
     * The camera is fitted to two points; nothing happens while mapGoogle is still null.
     */
    private fun setZoom(lat1: Double, lng1: Double, lat2: Double, lng2: Double) {
        val points = ArrayList<LatLng>()
        points.add(LatLng(lat1, lng1))
        points.add(LatLng(lat2, lng2))
        mapGoogle?.let {
            it.animateTo(resources, points)
        }
    }

    /**
     * Same as setZoom, but the bounds include a third point, the car.
     */
    private fun setZoomWithDriver(lat1: Double, lng1: Double, lat2: Double, lng2: Double, lat3: Double, lng3: Double) {
        val points = ArrayList<LatLng>()
        points.add(LatLng(lat1, lng1))
        points.add(LatLng(lat2, lng2))
        points.add(LatLng(lat3, lng3))
        mapGoogle?.let {
            it.animateTo(resources, points)
        }
    }

    /**
     * Every lateinit observer and both dialogs must be assigned before this runs, or Kotlin throws
     * UninitializedPropertyAccessException. These are tied to the fragment's own lifecycle, while
     * the location requests in checkLocationPermissionFoundDriver use viewLifecycleOwner.
     */
    private fun setupObservers() {
        viewModel.currentTimeRange.observe(this, currentTimeRangeObserver)
        viewModel.currentLocationLiveData.observe(this, currentLocationLiveDataObserver)
        viewModel.nearbyCars.observe(this, nearbyCarsObserver)
        viewModel.screenState.observe(this, screenStateObserver)
        viewModel.networkErrors.observe(this, networkErrorsObserver)
        viewModel.progress.observe(this, getProgressObserver())
        viewModel.progressBlocked.observe(this, getProgressBlockedObserver())
        viewModel.foundDriverPolyline.observe(this, foundDriverPolylineObserver)
        viewModel.routePolyline.observe(this, routePolylineObserver)
        viewModel.approachingCar.observe(this, approachingCarObserver)
        viewModel.outOfBounds.observe(this, outOfBoundsObserver)
        viewModel.estimatedArrival.observe(this, estimatedArrivalObserver)
        viewModel.zoomTo.observe(this, zoomToObserver)
        viewModel.checkExistingOrders.observe(this, checkExistingOrdersToObserver)
        viewModel.cardsData.observe(this, cardsDataObserver)
        viewModel.carTypes_2.observe(this, tariffsObserver)
        viewModel.defaultEstimatePrice.observe(this, priceObserver)
        viewModel.servicesPrise.observe(this, servicesObserver)
        // The dialogs' LiveData are observed through the fragment, so picked values reach it even
        // while the dialog is not showing.
        timePickerDialog.time.observe(this, timePickerTimeObserver)
        pickPorchBottomSheetDialog.text.observe(this, pickPorchTextObserver)
    }

}
