package com.lorrodex.presentation.map

import android.content.res.Resources
import android.util.Log
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.lorrodex.App
import com.lorrodex.R
import com.lorrodex.common.Utils
import com.lorrodex.common.utils.animateTo
import com.lorrodex.common.utils.disableMapScrolling
import com.lorrodex.common.utils.moveTo
import com.lorrodex.common.utils.show
import com.lorrodex.common.utils.sumy
import com.lorrodex.common.views.VectorToBitmap
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.custom.IconGenerator
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.list.Tariff
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener {

    companion object {
        private const val MAP_PADDING_DP = 30
    }

    @Inject lateinit var iconFactory: IconGenerator

    private lateinit var viewModel: MapViewModel

    private lateinit var binding: MapFragmentBinding

    private var tariffsCar: List<Tariff> = emptyList()

    //when map is ready
    private var mapReadyCallback: ((googleMap: GoogleMap) -> Unit)? = null

    var isAutoCarActive: Boolean = false
    var isLocation: Boolean = false
    var activateAutoCar: Boolean = false

    private var disposableCar: Disposable? = null

    private var mapGoogle: GoogleMap? = null
    private var markerPlace: Marker? = null
    var markerGoogle: Marker? = null
    private var approachingCar: Triple<Int, Marker, MarkerOptions>? = null
    private val polylineOptionsList = EnumMap<PolylineType, Polyline>(PolylineType::class.java)
    private val polylineMarkerList = ArrayList<Marker?>()

    var marker: Marker? = null

    private fun clearPolylineMaps() {
        for((key, value) in polylineOptionsList.entries) {
            value.remove()
            polylineOptionsList.remove(key)
        }
    }

    private fun clearPolylineMarker() {
        for(marker in polylineMarkerList) {
            marker?.remove()
        }
    }

    private var cars: Map<Int, Triple<Marker, MarkerOptions, List<Int>>> = emptyMap()

    internal fun drawDefaultMarker(coordinate: LatLng) = mapGoogle?.let { googleMap ->
        googleMap.addMarker(
            MarkerOptions()
                .position(coordinate)
                .icon(defaultDescriptor)
        ).also { marker = it }
    }

    private fun drawOriginTimeBubble(
        coordinate: LatLng,
        time: Long? = null,
        description: String? = null,
        isMs: Boolean = true
    ) : Marker? {
        mapGoogle?.let { googleMap ->
            iconFactory.setBackground(resources.getDrawable(R.drawable.ic_pin_time, null))
            iconFactory.setTextAppearance(requireContext(), R.style.MarkerTheme)
            iconFactory.setContentPadding(0, 0, 0, 0)
            // Minutes are rounded up. With isMs, time / 1_000 is whole-number division first, so
            // 90_500 ms becomes 90 s, 1.5 min, shown as "2". A null time shows "?".
            val icon = time?.let {
                when {
                    isMs -> iconFactory.makeIcon(
                        ceil(time / 1_000 / 60.0).toInt().toString(),
                        description
                    )
                    else -> iconFactory.makeIcon(ceil(time / 60.0).toInt().toString(), description)
                }
            } ?: iconFactory.makeIcon("?", description)
            return googleMap.addMarker(
                MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .position(coordinate)
                    .anchor(iconFactory.anchorU, iconFactory.anchorV)
            )
        }
        return null
    }

    internal fun drawIntermediateBubble(coordinate: LatLng) = mapGoogle?.addMarker(
        MarkerOptions()
            .anchor(0.5f, 0.5f)
            .position(coordinate)
            .icon(intermediateDescriptor)
    )

    internal fun drawDestinationBubble(coordinate: LatLng) = mapGoogle?.addMarker(
        MarkerOptions()
            .anchor(0.5f, 0.5f)
            .position(coordinate)
            .icon(finishDescriptor)
    )

    fun setCurrentLocationImage(isActive: Boolean) {
        if(isActive) {
            binding.currentLocationSearch.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_my_location
                )
            )

        } else {
            binding.currentLocationSearch.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_menu_car
                )
            )

        }
    }

    fun initAutoCar() {
        disposableCar?.dispose()
        // When follow mode is on or the user has taken over the camera, this call switches follow
        // mode off.
        if(isAutoCarActive || isLocation) {
            destroyCarAutoRideCamera()
            setCurrentLocationImage(isAutoCarActive)
        } else {
            disposableCar?.dispose()
            // The timer fires at once and then every 2 seconds. It observes on the main thread
            // because the map may only be touched there.
            disposableCar =
                Observable
                    .interval(0, 2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        run {
                            Log.d("flatMap_subscribe", "markerPlace zoom: ${mapGoogle?.cameraPosition?.zoom!!}")
                            Log.d("flatMap_subscribe", "markerPlace lt: ${markerPlace?.position?.latitude}")
                            Log.d("flatMap_subscribe", "markerPlace long: ${markerPlace?.position?.longitude}")

                            // The camera recentres on markerPlace at zoom 17 only when the user is
                            // already zoomed to 15 or closer.
                            if (mapGoogle?.cameraPosition?.zoom!! >= 15) {
                                mapGoogle?.let {
                                    it.animateTo(
                                        LatLng(
                                            markerPlace?.position?.latitude!!,
                                            markerPlace?.position?.longitude!!
                                        ),
                                        17f
                                    )
                                }
                            }
                        }
                    }, { Timber.e(it) })
            isAutoCarActive = true
            setCurrentLocationImage(true)
        }
    }

    fun destroyCarAutoRideCamera() {
        disposableCar?.dispose()
        isAutoCarActive = false
        setCurrentLocationImage(false)
    }

    //get car for setMarker on Search Driver Arrived
    private fun showFoundDriverSheet(state: ScreenState.FoundDriver) {
        VectorToBitmap.loadImageFromUrl(
            tariffsCar.find { it.id ==  viewModel._carId }?.icon ?: viewModel._carIconUrl!!,
            requireContext()
        ) { carIcon -> showFoundDriverSheet(state, carIcon) }
    }

    private fun restoreScreenState() {
        viewModel.screenState.value?.let { state ->
            when (state) {
                is ScreenState.Order -> showOrderSheet(state)
                is ScreenState.SearchForDriver -> showSearchForDriverSheet(state)
                is ScreenState.FoundDriver -> showFoundDriverSheet(state)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Sets a padding of 30dp on the top and bottom of the map
        googleMap.setPadding(0, (MAP_PADDING_DP * Resources.getSystem().displayMetrics.density).toInt(), 0, (MAP_PADDING_DP * Resources.getSystem().displayMetrics.density).toInt())
        // This gives a wide default view. It is replaced below when an origin is known, or zoomed
        // to 10 when location permission is missing.
        googleMap.moveTo(sumy, 7f)

        googleMap.uiSettings.apply {
            isCompassEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = false
        }

        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
        // The marker's tag works as a toggle between showing and hiding its info window. Returning
        // true consumes the click, so the map's default handling of marker clicks does not run.
        googleMap.setOnMarkerClickListener { marker ->
            if (marker.tag != null) {
                marker.showInfoWindow()
                marker.tag = null
            } else {
                marker.hideInfoWindow()
                marker.tag = true
            }
            true
        }

        // mapGoogle is set only once the map is configured, so the draw helpers stay no-ops until
        // then.
        mapGoogle = googleMap
        // Only user gestures stop the follow timer. The timer's own animateTo moves are started by
        // the API, not by a gesture, so they do not cancel it.
        mapGoogle?.setOnCameraMoveStartedListener {
            if(it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)  {
                disposableCar?.dispose()
                if(isAutoCarActive) {
                    Log.d("AAABBD", "AutoCarActive")
                    setLastClickMyLocation(false)
                    isLocation = true
                }
                else {
                    Log.d("AAABBD", "AutoCarInactive")
                    setLastClickMyLocation(true)
                    isLocation = true
                }
                setCurrentLocationImage(true)
            }
        }
        when(val state = viewModel.screenState.value) {
            is ScreenState.Order -> {
                if(state.origin == null) {
                    attemptEnableMyLocation()
                } else {
                    App.getInstance().setLocation(state.origin.toLatLng())
                   googleMap.animateTo(state.origin.toLatLng())
                }
            }
            is ScreenState.SearchForDriver -> {
                googleMap.disableMapScrolling()
            }
        }
        if(!Utils.hasLocationPermission(requireContext())) {
            if(viewModel.screenStateOrigin == null) {
                googleMap.moveTo(sumy, 10f)
            }
        }
        when(viewModel.screenState.value) {
            is ScreenState.Order, is ScreenState.SearchForDriver -> {
                // The car markers are redrawn on this map from their saved MarkerOptions.
                cars.onEach {
                    googleMap.addMarker(it.value.second)
                }
            }
            is ScreenState.FoundDriver -> {
                approachingCar?.let {
                    // Markers belong to one map instance. The stored MarkerOptions are re-added to
                    // this map, and the Triple is rebuilt to hold the new Marker.
                    approachingCar = Triple(it.first, googleMap.addMarker(it.third), it.third)
                }
            }
        }
        executeMapCallback(googleMap)
    }

    override fun onCameraMove() {
        // Any camera movement cancels a pending location search.
        viewModel.cancelLocationSearch()
    }

    override fun onCameraIdle() {
        (viewModel.screenState.value as? ScreenState.Order)?.let {
            // An address is resolved from the camera centre only in the Order state, and only
            // while no route polylines are drawn.
            if (polylineOptionsList.isEmpty()) {
                mapGoogle?.cameraPosition?.target?.let {
                    Timber.d("onCameraIdle, coordinates: $it")
                    viewModel.resolveAddress(it)
                }
            }
        }
    }

    /**
     * Executes map callback
     * @param googleMap the current GoogleMap instance to pass to the callback
     */
    internal fun executeMapCallback(googleMap: GoogleMap?) {
        // With a null map, nothing is invoked.
        googleMap?.let {
            mapReadyCallback?.invoke(it)
        }
    }

    private fun showOutOfBounds(message: Int) {
        binding.outOfBoundsLabel.setText(message)
        binding.outOfBounds.apply {
            // Only animate in when not already shown
            if (!isVisible) {
                show()
                // The pivot is the horizontal centre and the bottom edge, so the label grows
                // upward over 250 ms.
                val animation = ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1F)
                animation.duration = 250
                this.animation = animation
                startAnimation(this.animation)
                // This call runs only on the hidden-to-shown transition, not on every message
                // change.
                viewModel.setOutOfBounds(true)
            }
        }
    }
}
