/*
 * Lets the user pick an address by panning a map and returns the chosen MapAddress to the caller.
 * Camera events drive the UI: onCameraMove shrinks the address bubble into a spinning round
 * button, and onCameraIdle asks the view model to resolve the camera target. The view model's
 * resolvedLocation then feeds resolvedLocationObserver, which fills and widens the bubble and
 * stores the address. A touch overlay rewrites gestures so that pinch and double-tap zoom keep the
 * camera target fixed. A one-shot fused location request centres the map when the app holds no
 * location.
 */
package com.lorrodex.presentation.addresspicker

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.GestureDetector
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.lorrodex.App
import com.lorrodex.R
import com.lorrodex.common.Languages
import com.lorrodex.common.utils.animateTo
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.moveTo
import com.lorrodex.common.utils.show
import com.lorrodex.common.utils.sumy
import com.lorrodex.databinding.AddressPickerActivityBinding
import com.lorrodex.presentation.base.BaseViewModelActivity
import com.lorrodex.presentation.map.Focus
import com.lorrodex.presentation.map.data.MapAddress
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class AddressPickerActivity : BaseViewModelActivity(), OnMapReadyCallback, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraIdleListener, LocationListener {

    companion object {
        /**
         * Request code passed to requestPermissions by the current-location button.
         */
        private const val RC_LOCATION = 0
        /**
         * Result extra key under which the selected MapAddress is returned with RESULT_OK.
         */
        const val SELECTED_ADDRESS = "selected_address_key"
        /**
         * Launch extra that must hold a serialized Focus; destination reads it lazily on the first
         * camera idle.
         */
        const val DESTINATION = "destination_key"
        const val DESTINATION_TITLE = "destination_title_key"
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: AddressPickerActivityBinding
    private lateinit var viewModel: AddressPickerViewModel
    /**
     * Subscription to the overlay's touch stream, disposed in onDestroy.
     */
    private var zoomLock: Disposable? = null

    /**
     * Runs for each resolved address. It sets the bubble text and width, moves the camera if
     * needed and restores the bubble. It then stores the address, which is what lets the select
     * menu item return a result.
     */
    private val resolvedLocationObserver = Observer<MapAddress> { mapAddress ->
        mapAddress?.let {
            val location = binding.location
            // Long street names get a fixed 200dp width so the text wraps
            if (mapAddress.street.length > 30) {
                val layoutParams = location.layoutParams
                // 200dp converted with the system density, e.g. density 2.0 gives 400px.
                layoutParams.width = (200 * Resources.getSystem().displayMetrics.density).toInt()
                location.layoutParams = layoutParams
            } else {
                val layoutParams = location.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                location.layoutParams = layoutParams
            }
            // If the title's first comma part equals streetName, only street is shown, e.g. title
            // "Main St, City" with streetName "Main St". Otherwise title and street are joined,
            // e.g. "Park Plaza, 12 Main St".
            location.text = if (mapAddress.title?.split(", ")?.first() == mapAddress.streetName) mapAddress.street else mapAddress.title + ", " + mapAddress.street
            val newLocation = LatLng(it.latitude, it.longitude)
            val currentLocation = map?.cameraPosition?.target
            // Animates only when the address lies away from the current camera target, as one
            // resolved from onCameraIdle normally does not.
            if (newLocation != currentLocation) {
                map.animateTo(newLocation)
            }
            // The address is stored after toDefault starts widening the bubble.
            toDefault()
            viewModel.currentAddress = mapAddress
        }
    }

    // Applies the text container's layout params, with the new width, to the receiver
    private var View.layoutWidth: Int
        get() = layoutParams.width
        set(value) {
            val lp = binding.textContainer.layoutParams
            lp.width = value
            layoutParams = lp
        }

    // Applies the text container's layout params, with the new height, to the receiver
    private var View.layoutHeight: Int
        get() = layoutParams.height
        set(value) {
            val lp = binding.textContainer.layoutParams
            lp.height = value
            layoutParams = lp
        }

    private var map: GoogleMap? = null
    private val destination: Focus by lazy {
        // Null extras throw here; a Focus extra that is missing from non-null extras fails at the
        // cast instead.
        intent.extras?.let { it.getSerializable(DESTINATION) as Focus } ?: throw IllegalArgumentException("Focus can't be null")
    }
    /**
     * Width in pixels of the round state, used both as the shrink target and to detect that the
     * bubble is already round.
     */
    private val buttonSize by lazy { resources.getDimension(R.dimen.address_picker_rotation_size).toInt() }
    /**
     * One full turn per second around the view's own centre, repeating until toDefault clears it.
     */
    private val rotate = RotateAnimation(0f, 360f, 1, 0.5f, 1, 0.5f).apply {
        interpolator = LinearInterpolator()
        duration = 1000
        repeatCount = Animation.INFINITE
    }
    /**
     * False while the widen animation runs; toRound does nothing until it ends, so a shrink cannot
     * start on top of a widen.
     */
    private var isAnimationEnded = true

    private val needPermissionsDialog by lazy {
        // Shown when location permission is denied without a rationale; the button opens this
        // app's system details settings.
        AlertDialog.Builder(this)
            .setMessage(R.string.need_permission)
            .setPositiveButton(R.string.go_to_settings) { dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                dialog.dismiss()
            }
            .create()
    }

    private var locationProvider: FusedLocationProviderClient? = null
    /**
     * Delays restoring map scrolling until pinch events stop.
     */
    private val handler = Handler()
    private val enableMovementRunnable = Runnable {
        map?.uiSettings?.isScrollGesturesEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressPickerViewModel::class.java)
        // -1 means no language is stored, so the locale step is skipped.
        val currentLang = sharedPreferences.getInt("current_language_v2", -1)
        if (currentLang != -1) {
            val code = Languages.getIsoCodeByCode(currentLang)
            val newLocale = Locale(code)
            val conf = Configuration()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conf.setLocale(newLocale)
            } else {
                conf.locale = newLocale
            }
            createConfigurationContext(conf)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_picker)
        binding.viewModel = viewModel

        // The spinner shows from the start, before any address has been resolved.
        startRotating()
        binding.textContainer.show()
        binding.currentLocation.setOnClickListener {
            // With permission the view model requests the location; without it, only the
            // permission dialog is started.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                binding.viewModel?.requestCurrentLocation()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), RC_LOCATION)
            }
        }

        // MapView needs the activity lifecycle forwarded; every lifecycle override below passes
        // its call on.
        binding.map.onCreate(savedInstanceState)
        binding.map.getMapAsync(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadTitle()
        viewModel.resolvedLocation.observe(this, resolvedLocationObserver)
        addZoomMovementLock()
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    /**
     * Pause and stop reach the map before super; start and resume reach it after super.
     */
    override fun onPause() {
        binding.map.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Stops the touch stream and any pending scroll restore. Location updates are removed too;
        // the provider may be null if permission was missing when the map became ready.
        removeZoomMovementLock()
        locationProvider?.removeLocationUpdates(locationCallBackImp)
        binding.map.onDestroy()
        super.onDestroy()
    }

    // Routes touches to the map; pinch zoom is re-centred on the map so the camera target stays fixed
    private fun addZoomMovementLock() {

        // Consumes double taps only; a double tap then gives one zoomIn on the camera target
        // instead of the map's own double-tap handling.
        val zoomGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }
        })
        val zoomMapGestureDetector = ScaleGestureDetector(this, ScaleGestureDetector.SimpleOnScaleGestureListener())
        // The when order matters: the double-tap check comes first, single-finger events go to the
        // map unchanged, and only multi-finger events reach the scale detector.
        zoomLock = RxView.touches(binding.touchHelper).map { event ->
            map?.let { map ->
                when {
                    zoomGestureDetector.onTouchEvent(event) -> {
                        map.animateCamera(CameraUpdateFactory.zoomIn())
                        false
                    }
                    event.pointerCount == 1 -> {
                        binding.map.dispatchTouchEvent(event)
                        false
                    }
                    zoomMapGestureDetector.onTouchEvent(event) -> {
                        handler.removeCallbacks(enableMovementRunnable)
                        // Scrolling is off during a pinch so the two fingers cannot also pan the
                        // map away from its target.
                        map.uiSettings.isScrollGesturesEnabled = false
                        val pp1 = MotionEvent.PointerProperties()
                        val pp2 = MotionEvent.PointerProperties()
                        event.getPointerProperties(0, pp1)
                        event.getPointerProperties(1, pp2)
                        val pp = arrayOf(pp1, pp2)
                        var pc1 = MotionEvent.PointerCoords()
                        var pc2 = MotionEvent.PointerCoords()
                        event.getPointerCoords(0, pc1)
                        event.getPointerCoords(1, pc2)
                        // Both pointers are put on the vertical centre line, symmetric about the
                        // map centre, keeping only their vertical spread. With a 1000x800 map and
                        // fingers at y 300 and 500, dif is -100, so the pointers go to (500, 300)
                        // and (500, 500).
                        pc1.x = binding.map.width / 2f
                        pc2.x = binding.map.width / 2f
                        val dif = (pc1.y - pc2.y) / 2
                        pc1.y = binding.map.height / 2f + dif
                        pc2.y = binding.map.height / 2f - dif
                        val pc = arrayOf(pc1, pc2)
                        // The new event holds only two pointers, so an action aimed at a third
                        // pointer becomes ACTION_MOVE rather than pointing at an index that does
                        // not exist.
                        val action2 = if (event.actionIndex < pp.size) event.action else MotionEvent.ACTION_MOVE
                        val event2 = MotionEvent.obtain(event.downTime, event.eventTime, action2, pp.size, pp, pc,
                            event.metaState, event.buttonState, event.xPrecision, event.yPrecision, event.deviceId, event.edgeFlags,
                            event.source, event.flags)
                        binding.map.dispatchTouchEvent(event2)
                        // Each pinch event cancels the pending restore first, so scrolling comes
                        // back 250 ms after the last one.
                        handler.postDelayed(enableMovementRunnable, 250)
                        true
                    }
                    else -> false
                }
            } ?: false
        }
            .subscribeBy(onError = { Timber.e(it) })
    }

    private fun removeZoomMovementLock() {
        zoomLock?.takeIf { !it.isDisposed }?.dispose()
        handler.removeCallbacks(enableMovementRunnable)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first denied entry is handled. A grant does nothing here, so the user taps the
        // location button again.
        grantResults.forEachIndexed { index, result ->
            if (result == PackageManager.PERMISSION_DENIED) {
                // No rationale after a denial means the system will not ask again, so the settings
                // dialog is offered instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[index])) {
                    needPermissionsDialog.show()
                }
                return
            }
        }
    }

    private fun loadTitle() {
        intent.extras?.let {
            // With no extras, the activity keeps its default title.
            title = it.getString(DESTINATION_TITLE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.address_picker_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.select_location -> {
                // currentAddress is cleared on each camera idle and set only when an address
                // resolves, so tapping while resolving or while the bubble is hidden returns
                // nothing but still consumes the item.
                if (binding.textContainer.visibility == View.VISIBLE) {
                    viewModel.currentAddress?.let {
                        val bundle = Bundle()
                        bundle.putParcelable(SELECTED_ADDRESS, it)
                        val result = Intent()
                        result.putExtras(bundle)
                        setResult(Activity.RESULT_OK, result)
                        finish()
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stops the spinner and widens the bubble back to the natural width of its text.
     */
    private fun toDefault() {
        binding.refreshIcon.apply {
            clearAnimation()
            disappear()
        }
        binding.textContainer.setBackgroundResource(R.drawable.bg_cloud_address)
        binding.location.show()
        binding.arrow.show()
        // Measuring with unspecified specs gives the content's own width, which becomes the widen
        // animation's target.
        binding.textContainer.measure(0, 0)
        isAnimationEnded = false
        getToDefaultWidthAnimator(binding.textContainer.measuredWidth).start()
    }

    private fun toRound() {
        binding.textContainer.setBackgroundResource(R.drawable.bg_round_button_white)
        // The background changes at once, but the shrink is skipped when the bubble is already
        // button-sized or still widening.
        if (binding.textContainer.width != buttonSize && isAnimationEnded) {
            getToRoundWidthAnimator(binding.textContainer.width).start()
            startRotating()
            binding.refreshIcon.show()
            binding.location.disappear()
            binding.arrow.disappear()
        }
    }

    private fun startRotating() {
        binding.refreshIcon.apply {
            show()
            startAnimation(rotate)
        }
    }

    /**
     * The provider exists only if permission is held at this moment, so without it no location
     * updates are ever requested.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationProvider = LocationServices.getFusedLocationProviderClient(this)
        }
        val locationRequest = LocationRequest()
        val interval = 3000L
        locationRequest.interval = interval
        locationRequest.fastestInterval = interval
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Rotation is turned off, leaving map rotation gestures unavailable.
        googleMap.uiSettings.isRotateGesturesEnabled = false

        // A location already held by App is used directly and no updates are requested; otherwise
        // the map starts at sumy and waits for a fix.
        if (App.getInstance().location != null) {
            googleMap.moveTo(App.getInstance().location!!)
        } else {
            googleMap.moveTo(sumy)
            locationProvider?.requestLocationUpdates(locationRequest, locationCallBackImp, Looper.getMainLooper())
        }

        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
    }

    /**
     * isMoving is reset on idle, so toRound runs once per movement, at its first frame.
     */
    override fun onCameraMove() {
        if (!viewModel.isMoving) {
            toRound()
        }
        viewModel.isMoving = true
    }

    override fun onCameraIdle() {
        map?.let {
            viewModel.isMoving = false
            // Clears the old address so it cannot be returned until the new centre resolves.
            viewModel.currentAddress = null
            val center = it.cameraPosition.target
            viewModel.getAddress(center, destination)
        }
    }

    /**
     * Shrinks from the current width to buttonSize over 200 ms; unlike the widen animator, it
     * never changes isAnimationEnded.
     */
    private fun getToRoundWidthAnimator(currentWidth: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(currentWidth, buttonSize)
        animator.duration = 200L
        animator.addUpdateListener {
            binding.textContainer.layoutWidth = it.animatedValue as Int
        }
        return animator
    }

    private fun getToDefaultWidthAnimator(measuredWidth: Int): ValueAnimator {
        // Starts from the bubble's actual width, so an interrupted shrink widens from wherever it
        // stopped.
        val animator = ValueAnimator.ofInt(binding.textContainer.width, measuredWidth)
        animator.duration = 200L
        animator.addUpdateListener {
            binding.textContainer.layoutWidth = it.animatedValue as Int
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimationEnded = true
            }
        })
        return animator
    }

    override fun onLocationChanged(p0: Location?) {
    }

    /**
     * Holds the activity so it can move the map and stop its own updates.
     */
    private class LocationCallbackImpl(private val activity: AddressPickerActivity) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // A fix at exactly 0,0 is ignored
            if (locationResult!!.lastLocation.latitude != 0.0 || locationResult.lastLocation.longitude != 0.0) {
                activity.map.animateTo(LatLng(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude))
                activity.binding.textContainer.visibility = View.VISIBLE
                activity.binding.arrow.visibility = View.VISIBLE
                // Removing the callback after the first fix that is not 0,0 makes the request
                // one-shot.
                activity.locationProvider!!.removeLocationUpdates(activity.locationCallBackImp)
            }
        }
    }

    /**
     * Shared instance, so the same reference is registered in onMapReady and removed in the
     * callback and in onDestroy.
     */
    private val locationCallBackImp = LocationCallbackImpl(this)
}
