package com.lorrodex.presentation.map

import android.Manifest
import android.os.Handler
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.lorrodex.common.Utils
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.isPermissionGranted
import com.lorrodex.common.views.VectorToBitmap
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.Message
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.list.Tariff
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.EnumMap
import timber.log.Timber

class MapFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    internal lateinit var binding: MapFragmentBinding
    internal var mapGoogle: GoogleMap? = null
    internal lateinit var viewModel: MapViewModel
    internal lateinit var polylineOptionsList: EnumMap<PolylineType, Polyline>
    var lastCoordinate: LatLng? = null
    var lastClickMyLocation: Boolean = false
    private var zoomLock: Disposable? = null

    internal var cars: MutableMap<Int, Triple<Marker, MarkerOptions, List<Int>>> = mutableMapOf()

    var runnable: Runnable? = null
    var handlerTime: Handler? = null

    internal lateinit var handler: Handler

    internal lateinit var enableMovementRunnable: Runnable

    internal lateinit var tariffsCar: List<Tariff>

    private fun hideOutOfBounds() {
        binding.outOfBounds.apply {
            // Only a visible view is animated and reported, so the view model is not told twice.
            if (visibility == View.VISIBLE) {
                // Shrinks toward the bottom centre (pivot 0.5, 1 of its own size) over 250 ms.
                animation =
                    ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f)
                        .apply { duration = 250 }
                startAnimation(animation)
                hide(this)

                viewModel.setOutOfBounds(false)
            }
        }
    }

    internal fun clearMapAndResetCars() {
        // clear() removes every marker, so cars is replaced to drop references to markers no
        // longer on the map.
        mapGoogle?.clear()
        binding.map.invalidate()
        cars = mutableMapOf()
    }

    internal fun hideMarkerAndOutOfBounds() {
        binding.apply {
            hide(outOfBounds)
        }
    }

    // Feeds map touches to gesture detectors; on error scrolling is re-enabled.
    internal fun addZoomMovementLock() {
        val gestureDetector = GestureDetector(
            requireContext(),
            SimpleGestureListener()
        )
        val scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            ScaleGestureDetector.SimpleOnScaleGestureListener()
        )
        // Drops any earlier touch subscription first, so repeated calls never feed each touch
        // through two mappers. This needs handler and enableMovementRunnable to be set already.
        removeZoomMovementLock()
        zoomLock = RxView.touches(binding.touchHelper).map(
            MovementLockMapper(
                this,
                gestureDetector,
                scaleGestureDetector
            )
        ).subscribeBy(
            onError = {
                Timber.e(it)
                mapGoogle?.uiSettings?.isScrollGesturesEnabled = true
            }
        )
    }

    private fun removeZoomMovementLock() {
        zoomLock?.run {
            if (this.isDisposed) null else this
        }?.dispose()

        // Cancels a pending enableMovementRunnable, so a callback posted for an older lock cannot
        // run after the lock is rebuilt or removed.
        handler.removeCallbacks(enableMovementRunnable)
    }

    private fun setupClickListeners() {
        binding.currentLocation.setOnClickListener(CurrentLocationClickListener(this))
        binding.currentLocationSearch.setOnClickListener {
            if (isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                setActivateAutoCar(true)
                checkLocationPermissionFoundDriver()
            } else {
                // The permission result arrives with this same request code.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 6780
                )
            }
        }
    }

    internal fun checkLocationPermission(): Boolean {
        val hasPermission = Utils.hasLocationPermission(requireContext())
        if (hasPermission) {
            // Passes true only when no polyline has been drawn.
            viewModel.requestCurrentLocation(polylineOptionsList.isEmpty())
        }
        return hasPermission
    }

    private fun handleApproachingCar(approachingCar: Message.ApproachingCar?) {
        approachingCar ?: return
        Timber.d("Car is approaching: $approachingCar")
        val icon =
            tariffsCar.find { it.id == viewModel._carId }?.icon
                ?: viewModel._carIconUrl!!
        VectorToBitmap.loadImageFromUrl(
            icon,
            requireContext()
        ) { tariffIcon ->
            approachingCar.let {
                // With no map yet, nothing is drawn and the shared view model gets no location
                // update either.
                mapGoogle?.let { map ->
                    cars.entries.find { cars -> cars.value.third.find { id -> id == it.carId } != null }
                        ?.let {
                            removeCar(map, it.key)
                        }
                    addMarkIfNotExist(
                        MarkType.Car(
                            latLng = LatLng(it.lat, it.long),
                            id = approachingCar.carId,
                            isApproachingCar = true,
                            iconUrl = approachingCar.tariffUrlIcon
                        ),
                        tariffIcon = tariffIcon
                    )
                    sharedViewModel.onCarLocationUpdate(
                        carId = approachingCar.carId,
                        lat = approachingCar.lat,
                        lng = approachingCar.long,
                        driver = approachingCar.driver,
                        tariffId = approachingCar.tariffId,
                        tariffsCar = tariffsCar,
                        tariffUrlIcon = approachingCar.tariffUrlIcon
                    )
                }
            }
        }
    }
}
