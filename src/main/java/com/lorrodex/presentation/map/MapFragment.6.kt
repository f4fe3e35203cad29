package com.lorrodex.presentation.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.lorrodex.bus.GpsEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.common.GpsUtils
import com.lorrodex.common.utils.adjustPan
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.isPermissionGranted
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.data.UpdatePrise
import com.lorrodex.presentation.map.list.TariffAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MapFragment :
    BaseFragment(),
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {
  lateinit var viewModel: MapViewModel
  lateinit var binding: MapFragmentBinding
  private lateinit var servicesAdapter: ServicesAdapter
  var negativeOffset = 0f
  var positiveOffset = 0f
  var smallMargin = 0
  private var marker: Marker? = null
  var estimatedArrivalMarker: Marker? = null

  val tariffAdapter: TariffAdapter = TariffAdapter()
  private var disposableCar: Disposable? = null
  var disposableTimer: Disposable? = null
  var searchCarDisposable: Disposable? = null
  var intervalDisposable: Disposable? = null
  private var compositeDisposable = CompositeDisposable()
  private val disposable = CompositeDisposable()
  private lateinit var pickPorchBottomSheetDialog: PickPorchBottomSheetDialog
  private var timeLocal: Long = 0
  var isGpsEnabled = false
  var mapReadyCallback: ((GoogleMap) -> Unit)? = null
  var approachingCar: Triple<Int, Marker?, MarkerOptions>? = null

  var disposeTimer: Disposable? = null
  lateinit var bottomNameAndPhoneFragment: AddNameAndPhoneBottomSheetFragment


  private fun initTimeMarker(coordinate: LatLng, time: Long, isMs: Boolean = true) {
    timeLocal = time
    var timeLocalLong = 0L
    viewModel.setCoordinateOrigin(coordinate)

    // Align the countdown to the start of the current minute
    if (isMs) {
      val currentTime = System.currentTimeMillis()
      // Align the countdown to minute boundaries. For example, time = 150000 ms with 20000 ms
      // already gone in this minute leaves timeLocal = 130000.
      val minuteStart = TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(currentTime))
      timeLocal -= currentTime - minuteStart
      // This and the next line keep only the seconds beyond whole minutes: 130000 ms is 2 minutes,
      // so 130 - 120 = 10 s, the delay before the first tick.
      timeLocalLong = TimeUnit.MILLISECONDS.toMinutes(timeLocal)
      timeLocalLong = TimeUnit.MILLISECONDS.toSeconds(timeLocal) - TimeUnit.MINUTES.toSeconds(timeLocalLong)
    } else {
      // In seconds mode timeLocalLong stays 0, so the interval fires at once and every tick takes
      // off 60.
      val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
      val minuteStart = TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(currentSeconds))
      timeLocal -= currentSeconds - minuteStart
    }

    // The first bubble shows the unaligned time; later ticks show the aligned remainder.
    if (timeLocal > 0) {
      estimatedArrivalMarker?.remove()
      estimatedArrivalMarker =
        drawOriginTimeBubble(
          coordinate, time, resources.getString(com.lorrodex.R.string.time_bubble_description), isMs = isMs
        )
    }

    disposeTimer =
      Observable.interval(timeLocalLong, 60, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {
            // The first tick removes the partial-minute remainder (10000 ms in the example), and
            // later ticks remove a whole minute. timeLocalLong is reset right after so this
            // happens only once.
            timeLocal -= if (isMs) {
              if (timeLocalLong == 0L) 60000L else timeLocalLong * 1000
            } else {
              if (timeLocalLong == 0L) 60L else timeLocalLong
            }
            timeLocalLong = 0L
            if (timeLocal < 0) {
              timeLocal = 0
              disposable.dispose()
            }
            // Below the threshold the bubble is swapped for the default marker and the timer stops
            // itself.
            if (timeLocal < 1000) {
              timeLocal = 0
              disposeTimer?.dispose()
              estimatedArrivalMarker?.remove()
              drawDefaultMarker(coordinate)
            } else {
              estimatedArrivalMarker?.remove()
              estimatedArrivalMarker =
                drawOriginTimeBubble(
                  coordinate,
                  timeLocal,
                  resources.getString(com.lorrodex.R.string.time_bubble_description), isMs = isMs
                )
            }
          },
          { }
        )

    // Held in the fragment-wide container so onDestroy ends the countdown even if the view is
    // gone.
    disposeTimer?.let(disposable::plusAssign)
  }

  private fun isVisibleUserLocationMarker(isVisible: Boolean) {
    binding.marker.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel =
      ViewModelProviders.of(this, viewModelFactory)[MapViewModel::class.java].apply {
        getBoundsAndStatus()
      }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    root: ViewGroup?,
    save: Bundle?
  ): View? {
    binding = MapFragmentBinding.inflate(inflater, root, false).apply {
      lifecycleOwner = this@MapFragment
      vm = viewModel
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupDialogs()

    // A fresh container is needed because onDestroyView disposes the old one, and a disposed
    // CompositeDisposable drops anything added to it.
    compositeDisposable = CompositeDisposable()
    negativeOffset =
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics
      )
    positiveOffset =
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics
      )
    smallMargin =
      TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 160f, resources.displayMetrics
      )
        .toInt()

    // The passed state is applied only once per ViewModel, so a recreated view does not overwrite
    // state the ViewModel has moved on from.
    val screenState = arguments?.getSerializable("MAP_DATA_KEY") as ScreenState?
    if (screenState != null) {
      if (!viewModel.isInitialized) {
        viewModel.setNewScreenState(screenState)
      }
      viewModel.isInitialized = true
    } else {
      viewModel.updateOrderState()
    }
    hideKeyboard(this)
    servicesAdapter = ServicesAdapter()
    enableDrawer()
    binding.apply {
      toolbar.title = ""
      setDrawerToolbar(toolbar)

      // MapView needs every lifecycle call forwarded (onCreate here, the rest in the matching
      // overrides), or the map does not render or release resources.
      map.onCreate(savedInstanceState)
      map.getMapAsync(this@MapFragment)
    }
    initListener()
    initSheets()
    setupClickListeners()
    if (!isGpsEnabled){
      Log.d("GPSlisten", "onViewCreated: ${isGpsEnabled}")
      // The result is published on RxBus; the GpsEvent listener in initListener then requests the
      // current location.
      GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.onGpsListener {
        override fun gpsStatus(isGPSEnable: Boolean) {
          isGpsEnabled = isGPSEnable
          RxBus.publish(GpsEvent(isGpsEnabled))
        }
      })
    }

    if (!isPermissionGranted(this@MapFragment, Manifest.permission.ACCESS_FINE_LOCATION))
      // The request code 6780 identifies this request in the permission result callback.
      requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 6780)

    viewModel.updateUserInfo()
    viewModel.requestTimeRange()
    viewModel.getCards()

    restoreScreenState()

    viewModel.connectToWebSocket()
    setupObservers()
  }

  private fun initListener() {
    disposable += RxBus.listen(GpsEvent::class.java).subscribe{
      if (it.isEnabled){
        Log.d("GPSlisten", "initListener: true")
        viewModel.requestCurrentLocation(true)
      } else {
        Log.d("GPSlisten", "initListener: false")
      }
    }
    disposable+= RxBus.listen(UpdatePrise::class.java).subscribe {
      tariffAdapter.cancelOrder()
    }
  }

  var tariffId = 0
  override fun onStart() {
    super.onStart()
    // The tariff id is taken from the ViewModel only while it is still 0, so a later value
    // survives restarts.
    if (tariffId == 0) tariffId = viewModel._carId
    // onStop clears the map, so an existing route and cars are redrawn on return.
    if (viewModel.routePolyline.value?.isNotEmpty() == true) {
      clearMapAndResetCars()
      drawFoundDriverPolylineFromTo(viewModel.routePolyline.value!!)
      loadListCar(tariffId)
    }
    binding.map.onStart()
  }

  override fun onResume() {
    super.onResume()
    adjustPan(this@MapFragment)
    binding.map.onResume()
    checkNetworkState()
    viewModel.getTripNotCompleted_2()
    Log.d("REVIEW", "done orders count = ${viewModel.getDoneOrdersCount()}")

    // Asks for a review after every third completed order, but not while a trip is unfinished.
    if (viewModel.getDoneOrdersCount() != 0) {
      if (viewModel.getDoneOrdersCount() % 3 == 0) {
        if (!viewModel.tripNotCompleted) {
        Log.d("REVIEW", "request review")
        requestReviewFlow(requireActivity())
        }
      }
    }
  }

  override fun onPause() {
    binding.map.onPause()
    pickPorchBottomSheetDialog.dismiss()
    super.onPause()
  }

  override fun onStop() {
    clearMapAndResetCars()
    binding.map.onStop()
    super.onStop()
  }

  override fun onDestroyView() {
    if (!compositeDisposable.isDisposed) compositeDisposable.dispose()

    disposableCar?.also { if (!it.isDisposed) it.dispose() }
    searchCarDisposable?.also { if (!it.isDisposed) it.dispose() }
    disposableTimer?.also { if (!it.isDisposed) it.dispose() }
    mapReadyCallback = null
    // The marker belongs to the old map. Only its id and options are kept, so it can be redrawn
    // later.
    approachingCar = approachingCar?.let {
      Triple(it.first, null, it.third)
    }
    removeZoomMovementLock()
    disposeOrderClick()
    super.onDestroyView()
  }

  override fun onDestroy() {
    intervalDisposable?.let { if (!it.isDisposed) it.dispose() }
    binding.map.onDestroy()
    disposable.dispose()
    viewModel.disconnectFromWebSocket()
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 1 is the contact pick result.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      try {

        val contactUri: Uri? = data?.data
        val projection: Array<out String> = arrayOf(
          ContactsContract.CommonDataKinds.Phone.NUMBER,
          ContactsContract.PhoneLookup.DISPLAY_NAME
        )
        // The block receives null when there is no URI or the query returns no cursor.
        with(contactUri?.let { activity?.contentResolver?.query(it, projection, null, null, null) }) {
          if (this != null) {
            if (this.moveToNext()) {
              // Column indexes follow the projection order: number, then display name.
              val number = this.getString(0)
              val contactName = this.getString(1)
              binding.orderSheet.apply {
                bottomNameAndPhoneFragment.addContactData(contactName, number)
              }
            }
          }
          // The cursor is closed whether or not a row was read.
          this?.close()
        }
      } catch (e: Exception) {
        Timber.e(e)
      }
    }
  }
}
