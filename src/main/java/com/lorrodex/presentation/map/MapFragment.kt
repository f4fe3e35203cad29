/*
 * Runs the ride-order map screen. One GoogleMap sits under bottom sheets that are swapped by the
 * ScreenState coming from MapViewModel. Order shows the addresses, the tariff list and a price
 * stepper. SearchForDriver starts the radar, a two-minute hint timer and a price-raise stream.
 * FoundDriver draws the assigned car, the route and countdowns. PendingPayment calls
 * returnToMapScreen. View-model LiveData reaches the observers registered in setupObservers, and
 * user actions go back through view-model calls such as makeTaxiCall, cancelOrder and
 * sendIncreasedPrice. Any work that needs the map is stored in mapReadyCallback and run by
 * executeMapCallback, either at once or from onMapReady. Subscriptions are kept in three places:
 * disposable lives until onDestroy, compositeDisposable lives until onDestroyView, and single
 * Disposable fields are each disposed before they are replaced.
 */
package com.lorrodex.presentation.map

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorrodex.App
import com.lorrodex.R
import com.lorrodex.bus.GpsEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.GpsUtils
import com.lorrodex.common.PaymentType
import com.lorrodex.common.convertLongToTime
import com.lorrodex.common.convertLongToTimeHHpmmpss
import com.lorrodex.common.data.Arrival
import com.lorrodex.common.data.Coordinate
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.car.CarType
import com.lorrodex.common.data.payment.EstimatedPayment
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.getCurrentTimeInMillis
import com.lorrodex.common.getFutureTimeInMillis
import com.lorrodex.common.hasLocationPermission
import com.lorrodex.common.isGPSEnabled
import com.lorrodex.common.showGpsDialog
import com.lorrodex.common.toDatePair
import com.lorrodex.common.toMinutesAndSeconds
import com.lorrodex.common.utils.adjustPan
import com.lorrodex.common.utils.animateTo
import com.lorrodex.common.utils.animateToFindDriver
import com.lorrodex.common.utils.arePermissionsGranted
import com.lorrodex.common.utils.disableMapScrolling
import com.lorrodex.common.utils.disappear
import com.lorrodex.common.utils.enableMapScrolling
import com.lorrodex.common.utils.getCapitalized
import com.lorrodex.common.utils.hide
import com.lorrodex.common.utils.hideKeyboard
import com.lorrodex.common.utils.isPermissionGranted
import com.lorrodex.common.utils.moveTo
import com.lorrodex.common.utils.paddingMap
import com.lorrodex.common.utils.show
import com.lorrodex.common.utils.stopAnimation
import com.lorrodex.common.utils.sumy
import com.lorrodex.common.views.VectorToBitmap
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.CheckboxDialogBinding
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.network.Message
import com.lorrodex.network.responses.CarTariff
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel
import com.lorrodex.presentation.cancelorder.Driver
import com.lorrodex.presentation.cancelorder.EvosDriver
import com.lorrodex.presentation.cancelorder.HubDriver
import com.lorrodex.presentation.custom.IconGenerator
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.data.UpdatePrise
import com.lorrodex.presentation.map.data.greyOptions
import com.lorrodex.presentation.map.data.polylineOptions
import com.lorrodex.presentation.map.editaddressesdialog.EditAddressListBottomSheetDialog
import com.lorrodex.presentation.map.list.ItemDecoration
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.map.list.TariffAdapter
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState.ADD_NEW
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState.MODIFY_EXISTING
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit
import kotlin.math.ceil
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment is its own map callback: map.getMapAsync in onViewCreated delivers the map to
 * onMapReady. As camera move and idle listener, any pan cancels a running location search. An idle
 * camera in the Order state resolves the address under the map centre.
 */
@Suppress("TooManyFunctions")
class MapFragment : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener,GoogleMap.OnCameraIdleListener {

    companion object {
        private const val MAP_DATA_KEY = "MAP_DATA_KEY"
        private const val ORDER_CLICK_DELAY = 500L
        private const val PICK_CONTACT_REQUEST_CODE = 1
        /**
         * This is the request code that onRequestPermissionsResult matches. The location requests
         * in this class pass the same value, 6780, as a literal number.
         */
        private const val REQUEST_LOCATION_PERMISSION = 6780
        /**
         * Caps the hint timer in startTimer: the ticks are numbered 1 to 120, and the plus-price
         * button starts its ripple on tick 120.
         */
        private const val SECONDS_IN_TWO_MINUTES = 120L
        private const val MAP_PADDING_DP = 30

        /**
         * Checked and requested by attemptEnableMyLocation. It holds only fine location, so
         * coarse-only access counts as not granted there.
         */
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        /**
         * The state is cast to Serializable before it is stored, so a ScreenState that is not
         * Serializable throws ClassCastException here rather than when the fragment is restored.
         * The Bundle is set even when it is empty.
         */
        fun newInstance(state: ScreenState?): MapFragment {
            val fragment = MapFragment()
            val bundle = Bundle()
            // The state is read back under MAP_DATA_KEY; with none the map starts from the
            // current order state.
            state?.let { bundle.putSerializable(MAP_DATA_KEY, it as Serializable) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in onCreate through viewModelFactory. It therefore outlives view recreation, and its
     * flags, such as isInitialized, persist between one onViewCreated and the next.
     */
    internal lateinit var viewModel: MapViewModel
    /**
     * Inflated in onCreateView with the fragment itself, not viewLifecycleOwner, as the binding's
     * lifecycle owner. Any access before onCreateView throws, because the property is lateinit.
     */
    internal lateinit var binding: MapFragmentBinding

    /**
     * Draws the time bubbles in drawOriginTimeBubble. Background, text style and padding are set
     * again before each icon, so settings from other callers never leak into the pin.
     */
    @Inject
    lateinit var iconFactory: IconGenerator

    /**
     * Nothing here posts to it. showOrderSheet only removes its observers, using
     * binding.lifecycleOwner.
     */
    var carsCount = MutableLiveData<Int>()
    var markerGoogle: Marker? = null
    internal var markerPlace: Marker? = null
    /**
     * The pickup time bubble. initTimeMarker and its timer always remove the previous bubble
     * before drawing the next one, so at most one bubble is on the map at a time.
     */
    internal var estimatedArrivalMarker: Marker? = null
    /**
     * Holds the tariffs from viewModel.carTypes and is replaced in setActualTariff. selecktitem
     * indexes this list in many places, so those reads throw IndexOutOfBoundsException if the list
     * is shorter than the selected position.
     */
    var tariffsCar: MutableList<Tariff> = mutableListOf()
    /**
     * Passed to the refinements sheet under the "price" key whenever the tariff summary is tapped
     * in the order sheet.
     */
    private var servicePrice: List<ServicePrice> = emptyList()
    /**
     * This is the delayed camera framing posted by checkLocationPermissionFoundDriver. Before a
     * new Handler posts a new runnable, the previous runnable is removed, so only the latest
     * framing fires after its 10-second pause.
     */
    var runnable: Runnable? = null
    var handlerTime: Handler? = null
    /**
     * Set in initDriverWasFoundSheet from the found-driver container. Its callback does nothing,
     * so the sheet's state only changes through the behaviour's defaults.
     */
    internal lateinit var foundDriverSheet : BottomSheetBehavior<ConstraintLayout>

    /**
     * Holds the fragment-lifetime subscriptions: the two RxBus listeners and the pickup-bubble
     * timer. It is disposed only in onDestroy, so these keep running while the view is recreated.
     */
    private val disposable = CompositeDisposable()
    /**
     * isAutoCarActive marks that the 2-second follow camera from initAutoCar is running.
     * isLocation flips on each successful checkLocationPermissionFoundDriver call and is set true
     * by a user drag of the map. Together they decide whether the next location tap starts
     * following or stops it.
     */
    var isAutoCarActive: Boolean = false
    var isLocation: Boolean = false
    var activateAutoCar: Boolean = false
    var lastClickMyLocation: Boolean = false
    var lastCoordinate: LatLng? = null

    var orderForFriendName: String = ""

    var orderForFriendPhone: String = ""

    var comment: String = ""

    /**
     * The dialogs below are all created in setupDialogs during onViewCreated. Touching the
     * lateinit ones before that throws UninitializedPropertyAccessException.
     */
    private var addPhoneFriendDialog : AddPhoneFriendDialog? = null
    private lateinit var commentForDriverDialog: CommentForDriverDialog
    private lateinit var timePickerDialog: TimePickerDialogFragment
    private lateinit var pickPorchBottomSheetDialog: PickPorchBottomSheetDialog
    private lateinit var editAddressListBottomSheetDialog: EditAddressListBottomSheetDialog

    /**
     * Shown from onRequestPermissionsResult when a permission is denied and no rationale may be
     * shown. Its button opens the app's page in the system settings.
     */
    private lateinit var needPermissionDialog: AlertDialog

    // region Sheets
    private lateinit var searchSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    // endregion
    lateinit var bottomSheetFragment: RefinementsBottomSheetDialogFragmentTest
    /**
     * Each of these sheets is created once per view in setupDialogs. Their callbacks forward the
     * user's choices into bottomSheetFragment, which collects the refinements of the order.
     */
    internal lateinit var bottomCommentFragment: AddCommentForDriverBottomSheetFragment
    internal lateinit var bottomDescribeFragment: DescribeCarTypeBottomSheetFragment
    internal lateinit var bottomNameAndPhoneFragment: AddNameAndPhoneBottomSheetFragment
    internal lateinit var bottomPortersFragment: ChoicePortersBottomSheetFragment

    /**
     * Receives maxTime under "max_time_arg" every time createAndShowDatePicker shows it, so the
     * picker always sees the latest allowed range.
     */
    private lateinit var bottomTimeFragment: TimePikerBottomSheetFragment

    /**
     * Time left for the pickup bubble, in milliseconds or in seconds according to the isMs flag
     * passed to initTimeMarker. The minute timer started there decrements it on every tick.
     */
    private var timeLocal: Long = 0
    /**
     * Starts as false, so each onViewCreated asks GpsUtils to turn GPS on. The listener stores the
     * answer and republishes it as a GpsEvent, which the RxBus subscriber in initListener then
     * handles.
     */
    var isGpsEnabled = false
    private var expandedPeekHeight = 0
    /**
     * onViewCreated sets negativeOffset, positiveOffset and smallMargin to 160dp converted to
     * pixels with the current display metrics.
     */
    var negativeOffset = 0f
    var positiveOffset = 0f
    var smallMargin = 0

    /**
     * The descriptors are built lazily, on first use. Three of them are only read inside
     * mapGoogle-guarded marker calls, which means after onMapReady, when the maps library can
     * produce BitmapDescriptors.
     */
    private val carDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_car_map)
    }
    private val intermediateDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_intermediate_point)
    }
    private val finishDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_letter_b)
    }
    private val defaultDescriptor by lazy {
        BitmapDescriptorFactory.fromResource(R.drawable.ic_letter_a)
    }

    /**
     * Holds the drawn route lines by role: START is the route line and ANIMATED the grey line.
     * onCameraIdle, checkLocationPermission and updateFromLocation treat an empty map as "no route
     * shown".
     */
    var polylineOptionsList: EnumMap<PolylineType, Polyline> = EnumMap(PolylineType::class.java)

    /**
     * Holds the last marker returned by drawDefaultMarker. It is removed when the camera animation
     * of the search sheet finishes.
     */
    var marker: Marker? = null
    /**
     * The last accepted hour and minute from the time picker. tempOrderTime holds the same moment
     * in milliseconds, which the OK button of the preliminary-order dialog applies.
     */
    var tempTimeResult: Pair<Int, Int>? = null
    /**
     * Passed as three nullable parts to getFutureTimeInMillis, together with the picked hour and
     * minute.
     */
    private var pickedDate: Triple<Int, Int, Int>? = null
    private var defaultPrice: MutableList<CarType> = mutableListOf()
    /**
     * The payment method code from handlePrice. In handleNewEstimated, codes 1 and 3 give the
     * plain price text, 2 and 4 the bonus text, and any other code hides the price.
     */
    private var paymentMethod = 1
    /**
     * Replaced by setTimeRange from viewModel.currentTimeRange. handlePickedTime compares the
     * picked time's distance from now with these two bounds.
     */
    private var minTime: Long = getCurrentTimeInMillis()
    private var maxTime: Long = 0

    internal var isEvos = false

    /**
     * Holds the view-lifetime subscriptions. onViewCreated creates a new one because a disposed
     * CompositeDisposable immediately disposes anything added to it afterwards.
     */
    private var compositeDisposable = CompositeDisposable()
    internal var disposableTimer: Disposable? = null
    internal var disposeTimer: Disposable? = null
    /**
     * The single per-second countdown behind tvFoundDriverInfo. Each setTime method disposes the
     * current one before starting its own, so only one countdown writes that text at a time.
     */
    internal var intervalDisposable: Disposable? = null
    internal var searchCarDisposable: Disposable? = null
    /**
     * The two-minute hint timer of the search sheet. startTimer disposes it before replacing it,
     * and showOrderSheet disposes it when the search ends.
     */
    internal var timerRecommendRaisingPriceCompositeDisposable: Disposable? = null
    /**
     * The single order-button click subscription shared by the order, search and found-driver
     * sheets. disposeOrderClick runs before every reassignment so that old buttons stop reacting.
     */
    private var orderClick: Disposable? = null
    /**
     * The touch stream from addZoomMovementLock. removeZoomMovementLock disposes it together with
     * any pending scroll re-enable.
     */
    private var zoomLock: Disposable? = null
    var tempOrderTime: Long = 0
    /**
     * Created without a Looper argument, so it posts to the thread that builds the fragment, which
     * is the main thread. removeZoomMovementLock uses it to cancel enableMovementRunnable.
     */
    val handler = Handler()
    /**
     * Nearby cars keyed by car id. Each entry holds the shown marker (null if the map was not
     * ready), the MarkerOptions needed to redraw it on a new map, and the tariff ids the car
     * serves, which updateVisibleMarkers checks.
     */
    var cars: MutableMap<Int, Triple<Marker?, MarkerOptions, List<Int>>> = mutableMapOf()
    /**
     * The assigned car as car id, marker and options. onDestroyView keeps the id and options but
     * drops the marker, so onMapReady can add the car again to the new map.
     */
    var approachingCar: Triple<Int, Marker?, MarkerOptions>? = null
    /**
     * The adapter position of the chosen tariff. It doubles as the index into tariffsCar for
     * names, prices and order settings.
     */
    var selecktitem: Int = 0

    /**
     * The id of the chosen tariff. Zero means nothing is chosen yet, and onStart then takes
     * viewModel._carId.
     */
    var tariffId: Int = 0

    /**
     * The 2-second follow-camera stream from initAutoCar. Both toggling it off and any user drag
     * gesture on the map dispose it.
     */
    private var disposableCar: Disposable? = null

    /**
     * Turns scroll gestures back on. removeZoomMovementLock removes any pending post of this
     * runnable from handler.
     */
    val enableMovementRunnable = Runnable {
        mapGoogle?.let { it.uiSettings.isScrollGesturesEnabled = true }
    }

    /**
     * Null until onMapReady. Most map calls here go through ?. and therefore do nothing at all
     * before the map exists.
     */
    internal var mapGoogle: GoogleMap? = null
    /**
     * Holds work for the current state that needs the map. The show methods set it and call
     * executeMapCallback, which runs it now if the map exists. Otherwise onMapReady runs it later.
     */
    internal var mapReadyCallback: ((GoogleMap) -> Unit)? = null
    var disposableMap: CompositeDisposable = CompositeDisposable()
    /**
     * Stop markers from drawFoundDriverPolylineFromTo. clearPolylineMarker removes them from the
     * map but leaves them in this list.
     */
    private val polylineMarkerList = ArrayList<Marker?>()

    private lateinit var servicesAdapter: ServicesAdapter

    /**
     * The dialogs are lazy so their builders run on first use, when the fragment is attached and
     * has a context. Each dialog is then reused, never rebuilt.
     */
    private val invalidTimeDialog: AlertDialog by lazy { newInvalidTimeDialog() }

    private val clearFormDialog: AlertDialog by lazy { newClearFormDialog() }

    private val forNowDialog: AlertDialog by lazy { newForNowDialog() }

    internal val preliminaryOrderDialog: AlertDialog by lazy { newPreliminaryOrderDialog() }

    private val tripWasCanceledDialog: AlertDialog by lazy { newTripWasCanceledDialog() }

    private val tripWasCanceledAndStartFoundDialog: AlertDialog by lazy {
        newTripWasCanceledAndStartFoundDialog()
    }

    private val orderFailedDialog: AlertDialog by lazy { newOrderFailedDialog() }


    /** observers */
    private val networkErrorsObserver: Observer<HubException> = Observer(::handleNetworkErrors)

    private val screenStateObserver: Observer<ScreenState> = Observer(::switchLayoutState)

    private val foundDriverPolylineObserver: Observer<List<LatLng>> =
        Observer(::drawFoundDriverPolyline)

    private val routePolylineObserver: Observer<List<LatLng>> =
        Observer(::drawFoundDriverPolylineFromTo)

    private val approachingCarObserver: Observer<Message.ApproachingCar> =
        Observer(::handleApproachingCar)

    private val outOfBoundsObserver: Observer<Pair<Boolean, Int>> = Observer(::outOfBoundsHandler)

    private val editAddressListObserver: Observer<List<MapAddress>> =
        Observer(::setNewDestination)

    private val nearbyCarsObserver: Observer<List<Message.Car>> = Observer(::handleNearbyCars)

    private val additionalServicesObserver: Observer<List<Int>> = Observer(::handlePickedServices)

    private val pickPorchTextObserver: Observer<PickPorchBottomSheetDialog.State> =
        Observer(::handlePorch)

    private val timePickerTimeObserver: Observer<Pair<Int, Int>> = Observer(::handlePickedTime)

    private val currentTimeRangeObserver: Observer<Pair<Long, Long>> = Observer(::setTimeRange)

    private val currentLocationLiveDataObserver: Observer<List<LatLng>> =
        Observer(::currentLocationObserver)

    private val estimatedArrivalObserver: Observer<MapViewModel.EstimatedArrival> =
        Observer(::handleEstimatedArrival)

    private val zoomToObserver: Observer<LatLng> = Observer(::zoomTo)

    private val cardsDataObserver: Observer<CardsResponse> = Observer(::cardsObserver)

    private val tariffsObserver: Observer<List<Tariff>> = Observer(::setActualTariff)

    private val priceObserver: Observer<CarTariff> = Observer(::handlePrice)

    private val servicesObserver: Observer<List<ServicePrice>> = Observer(::setServicesPrice)

    /**
     * Any value shows tripWasCanceledAndStartFoundDialog. Its dismiss listener then checks
     * existing orders again, but only while the fragment is visible.
     */
    private val checkExistingOrdersToObserver = Observer<Any> {
        tripWasCanceledAndStartFoundDialog.show()
    }
    /**
     * The tariff list callbacks. A double click opens the tariff description sheet. A single click
     * selects a tariff: if the id changed, it resets services and order time and reloads nearby
     * cars. Either way it refreshes the order button and the price.
     */
    val tariffAdapter = TariffAdapter().apply {
        doubleClickCallback { selectedTariff ->
            if (!bottomDescribeFragment.isAdded) {
                val bundle = Bundle()
                bundle.putInt("selectItem", selecktitem)
                bundle.putParcelableArrayList("carType", ArrayList(tariffsCar))
                bottomDescribeFragment.arguments = bundle
                bottomDescribeFragment.show(
                    parentFragmentManager, "DescribeCarTypeBottomSheetFragment"
                )
            }
        }
        singleClickCallback { id, adapterPosition, price ->
            val tariff = tariffsCar.firstOrNull { it.id == id }

            // Only a change of tariff resets services and time and refetches cars. Tapping the
            // already-selected tariff just refreshes the badge, the label and the price.
            if (tariffId != id) {
                tariff?.run {
                    // A tariff with isCheckAnimal set selects service id 2 alone. Otherwise all
                    // services are cleared. The order time follows the tariff's own isCheckedTime
                    // and orderTime.
                    if (isCheckAnimal) viewModel.selectedServices = mutableListOf(2)
                    else viewModel.selectedServices = listOf()

                    if (isCheckedTime) viewModel.orderTime = OrderTime.Deferred(orderTime)
                    else viewModel.orderTime = OrderTime.ForNow

                    viewModel.recalculateEstimatedPrice(true)
                }

                // Runs before tariffId is updated below, so the new id is passed in explicitly.
                // Without an origin, no cars are requested.
                loadListCar(id)
            }
            selecktitem = adapterPosition
            tariffId = id
            // Must run after tariffId is set, so that markers of cars that do not serve the new
            // tariff are hidden.
            updateVisibleMarkers()

            viewModel.carIdType = id
            tariff?.icon?.let { viewModel._carIconUrl = it }

            binding.orderSheet.run {
                // The !! calls throw if the included layout lacks these views. The badge shows the
                // tariff's settingsOrder count and hides when that count is zero.
                include.findViewById<TextView>(R.id.tvNotificationCount)!!.text =
                    tariffsCar[selecktitem].settingsOrder.toString()
                include.findViewById<ConstraintLayout>(R.id.clNotificationCount)!!.visibility =
                    if (tariffsCar[selecktitem].settingsOrder > 0) View.VISIBLE else View.GONE
                orderText.text = "${getText(R.string.order)} ${tariffsCar[selecktitem].nameTariff}"
            }

            // A positive adapter price wins. Next comes the tariff's price string when totalPrice
            // is 0, then totalPrice. For example, price 0 with totalPrice 0 and price "85" gives
            // 85, and price 0 with totalPrice 120 gives 120. String.toInt throws on non-numeric
            // text.
            val totalPrice = when {
                price > 0 -> price
                tariffsCar[selecktitem].totalPrice == 0 -> tariffsCar[selecktitem].price.toInt()
                else -> tariffsCar[selecktitem].totalPrice
            }
            handleNewEstimated(EstimatedPrice(id, totalPrice, paymentMethod))

            // Keeps viewModel.estimatedPrice on the chosen tariff by taking its entry from
            // allEstimatedPrice. If no entry matches the id, it becomes null.
            if (viewModel.estimatedPrice.value?.id != id) {
                viewModel.estimatedPrice.value =
                    viewModel.allEstimatedPrice.firstOrNull { it.id == id }
            }
        }

        clickCallback { }
    }

    // Resets the order settings of every tariff.
    private fun setDefaultData() {
        // Clears the fields on the shared Tariff objects in place. The adapter holds the same
        // objects, so tariffAdapter.update in updateFinishLocations shows the cleared values.
        tariffsCar.forEach { it ->
            it.settingsOrder = 0
            it.calculatePrice = 0
            it.totalPrice = 0
            it.friendName = ""
            it.friendPhone = ""
            it.comment = ""
            it.time = ""
            it.orderTime = 0
            it.countPorters = 0
            it.portersTime = ""
            it.isCheckedPorter = false
            it.isCheckAnimal = false
            it.isCheckedFriend = false
            it.isCheckedBody = false
            it.isCheckedComment = false
            it.isCheckedTime = false
            it.isCheckedGarbage = false
        }
    }
    /**
     * Shown by handlePickedTime when the picked time lies beyond maxTime. The button only closes
     * it, and the previous order time stays.
     */
    private fun newInvalidTimeDialog(): AlertDialog {
        val builder = AlertDialog.Builder(activity as Context)
        builder.apply {
            setTitle(R.string.error)
            setMessage(R.string.time_out_of_bounds)
            setPositiveButton(R.string.ok) { _, _ ->
                if (invalidTimeDialog.isShowing) {
                    invalidTimeDialog.dismiss()
                }
            }
        }
        return builder.create()
    }

    /**
     * OK runs clearForm, which empties the pickup text and destinations, restores the initial
     * payment method, switches to "for now" and asks for the location again.
     */
    private fun newClearFormDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.clear_input))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                clearForm()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private fun newForNowDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.for_now_description))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    /**
     * The view model is bound into the checkbox layout so that the OK listener can write
     * shouldSkipPreliminaryDialog on it. Both buttons dismiss this same lazy dialog.
     */
    private fun newPreliminaryOrderDialog(): AlertDialog {
        val binding = CheckboxDialogBinding.inflate(layoutInflater)
        binding.vm = viewModel
        binding.description.text = getString(R.string.preliminary_order_description)
        binding.cancel.setOnClickListener(preliminaryOrderCancelListener(binding, this))
        binding.ok.setOnClickListener(preliminaryOrderOkListener(binding, this))

        return AlertDialog.Builder(activity as Context)
            .setView(binding.root)
            .create()
    }

    private fun newTripWasCanceledDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext()).setMessage(R.string.canceled_by_driver)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.create()
    }

    /**
     * The dismiss listener fires whether the dialog is closed by OK, back or an outside tap. It
     * only checks existing orders while the fragment is visible.
     */
    private fun newTripWasCanceledAndStartFoundDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage("Водитель отменил заказ. Продолжаем поиск авто.")
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                if (isVisible) checkExistingOrders()
            }
            .create()
    }

    /**
     * Every dismiss, by OK, back or an outside tap, calls viewModel.updateOrderState(false).
     */
    private fun newOrderFailedDialog(): AlertDialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.order_failed)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener {
                viewModel.updateOrderState(false)
            }
            .create()
    }

    // API error codes 18 and 27 go to the common error handling, other API errors show their message.
    private fun handleNetworkErrors(e: HubException?) {
        // Every call unblocks the order sheet first, including for null or non-API errors, because
        // makeTaxiCall disabled the order button before sending.
        blockOrderSheet(false)
        when (e) {
            is HubException.ApiError -> {
                when {
                    e.error?.code == 18 ||
                    e.error?.code == 27 -> {
                        commonErrorsObserver.onChanged(e)
                    }
                    else -> {
                        e.error?.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Sends each new state to its sheet and then re-enables the order button. This is how a
     * successful makeTaxiCall ends the blocked state.
     */
    private fun switchLayoutState(state: ScreenState) {
        when (state) {
            is ScreenState.Order -> showOrderSheet(state)
            is ScreenState.SearchForDriver -> showSearchForDriverSheet(state)
            is ScreenState.FoundDriver -> showFoundDriverSheet(state)
            is ScreenState.PendingPayment -> showPendingPaymentSheet()
            else -> Timber.e("Unknown state: $state")
        }

        blockOrderSheet(false)
    }

    /**
     * Replaces any route with the grey line and the current line from the shared options, frames
     * the camera by arrival status, and finally animates the route. Without a map the lines are
     * skipped, but the block after also still runs.
     */
    private fun drawFoundDriverPolyline(polyline: List<LatLng>?) = mapGoogle?.let {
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
    }.also {

        // In FoundDriver with a car marker: READY or DIRECTED frames the car and the pickup, and
        // ON_WAY frames both trip points and the car. With any other status, no marker, or any
        // other state, the camera frames the device location from
        // requestCurrentLocationFoundDriver.
        viewModel.currentScreenState?.let {

            when (it) {
                is ScreenState.FoundDriver -> {
                    if (approachingCar?.second != null) {
                        val status = it.tripDetails.arrival.status
                        // Driver not yet moving: frame the car and the pickup point
                        if (status == ArrivalStatus.READY.ordinal || status == ArrivalStatus.DIRECTED.ordinal) {
                            Log.d("ZOOM", "setZoom1")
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
                            // Reads coordinates[1], so an ON_WAY trip needs at least two
                            // coordinates here or this throws IndexOutOfBoundsException.
                            setZoomWithDriver(
                                it.tripDetails.coordinates[0].latitude,
                                it.tripDetails.coordinates[0].longitude,
                                it.tripDetails.coordinates[1].latitude,
                                it.tripDetails.coordinates[1].longitude,
                                approachingCar?.second?.position?.latitude!!,
                                approachingCar?.second?.position?.longitude!!
                            )
                        } else {
                            // Each pass registers a new anonymous observer on the returned
                            // LiveData, bound to viewLifecycleOwner, so it is removed when the
                            // view is destroyed.
                            viewModel.requestCurrentLocationFoundDriver().observe(
                                viewLifecycleOwner,
                                object : Observer<List<LatLng>?> {
                                    override fun onChanged(newLocation: List<LatLng>?) {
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

        // Runs after the status-based framing. The !! reads throw if polyline is null or if either
        // line was not added above.
        Log.d("ZOOM", "animateTo3")
        mapGoogle?.animateTo(
            resources,
            polyline!!,
            polylineOptionsList[PolylineType.START]!!,
            polylineOptionsList[PolylineType.ANIMATED]!!,
            false
        )


    }

    /**
     * Draws the order route. It adds both lines, puts a marker on every stop (A for the first, B
     * for the last, the intermediate icon between), hides the centre pin, and animates the route.
     * Without a map nothing happens.
     */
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

                // Index 0 is matched first, so a route with a single coordinate gets only the
                // default marker. For example, three stops give default, intermediate and
                // destination markers.
                val marker = when (index) {
                    0 -> {
                        drawDefaultMarker(coord)
                    }
                    viewModel.coordinates()?.lastIndex -> {
                        drawDestinationBubble(coord)
                    }
                    else -> {
                        drawIntermediateBubble(coord)
                    }
                }

                // The markers are only appended here. clearPolylineMarker removes them from the
                // map but never empties this list.
                polylineMarkerList.add(marker)
            }
            // The fixed centre pin is hidden while a route is drawn. updateFinishLocations shows
            // it again when no destination is set.
            isVisibleUserLocationMarker(false)

            // Launched in lifecycleScope, which the fragment's lifecycle cancels on destroy. The
            // !! reads throw if the route or either line is missing.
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
     * first == true means the point is inside the allowed area, so the warning hides. Otherwise
     * the warning is shown with second as its string resource id.
     */
    private fun outOfBoundsHandler(b: Pair<Boolean, Int>?) {
        b?.let {
            if (it.first) {
                hideOutOfBounds()
            } else showOutOfBounds(it.second)

        }
    }

    /**
     * Takes the addresses edited in the address list dialog as the new destinations. A null list
     * leaves the destinations unchanged.
     */
    private fun setNewDestination(destinations: List<MapAddress>?) {
        destinations?.let {
            viewModel.destination = it
        }
    }

    /**
     * Formats the order price by payment code. Codes 1 and 3 show the plain price, 2 and 4 the
     * bonus price. Any other code hides the label and sets its text to an empty string.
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

    /**
     * Loads the chosen tariff's icon, then moves the markers already shown and adds new ones,
     * keyed by car id. Cars missing from this update keep their markers.
     */
    private fun handleNearbyCars(newCars: List<Message.Car>?) {
        newCars?.let {
            synchronized(cars) {

                // Uses the chosen tariff's icon, else the stored URL. If both are missing, it
                // throws NullPointerException before any marker changes.
                VectorToBitmap.loadImageFromUrl(
                    tariffsCar.find { it.id == viewModel._carId }?.icon ?: viewModel._carIconUrl ?: throw NullPointerException(),
                    requireContext(),
                    { bitmap ->
                        // Move the markers already shown, add the new ones
                        synchronized(cars) {
                            newCars.forEach { car ->
                                val position = LatLng(car.newCoordinates.latitude, car.newCoordinates.longitude)
                                val shown = cars[car.id]?.first
                                if (shown != null) {
                                    shown.position = position
                                } else {
                                    val options = MarkerOptions().position(position)
                                        .icon(bitmap)
                                    // Without a map, the entry stores a null marker but keeps the
                                    // options, so onMapReady can add it later. A car already in
                                    // the map keeps its old tariff list.
                                    cars[car.id] = Triple(mapGoogle?.addMarker(options), options, car.tariffGroups)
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
     * Markers whose tariff list lacks tariffId are hidden; the others are shown again.
     */
    private fun updateVisibleMarkers() {
        // For example, with tariffId 3, a car serving [1, 3] is shown and one serving [1, 2] is
        // hidden. Cars added through addMarkIfNotExist have an empty list, so this hides them.
        cars.forEach { (key, value) ->
            cars[key]?.first?.isVisible = value.third.contains(tariffId)
        }
    }

    /**
     * Requests cars around the current origin for tariff i. Without an origin it does nothing.
     */
    private fun loadListCar(i: Int) {
        viewModel.origin?.let {
            val latitude = it.latitude
            val longitude = it.longitude
            viewModel.requestNearbyCars(latitude, longitude, tariffId = i)
        }
    }

    fun handlePickedServices(items: List<Int>?) {
        items?.let { viewModel.selectedServices = it }
    }

    /**
     * Composing stores the porch on the origin and rewrites the pickup text. Empty clears the
     * porch and cuts the text back to before the prefix. Any other state is ignored.
     */
    private fun handlePorch(it: PickPorchBottomSheetDialog.State?) {
        it?.also { state ->
            val porch = getString(R.string.porch_prefix)
            when (state) {
                is PickPorchBottomSheetDialog.State.Composing -> {
                    viewModel.getScreenStateOrigin()?.let {
                        viewModel.origin = it.setPorch(state.text.toString())
                    }
                    binding.orderSheet.apply {
                        val indexOfPorch = from.text.indexOf(porch)
                        if (indexOfPorch != -1) {
                            // If the prefix is found, everything after it is replaced. For
                            // example, with prefix P, "Street 5P 2" and new text 3 gives "Street
                            // 5P 3". Without the prefix, prefix, space and text are appended.
                            from.text =
                                from.text.subSequence(0, indexOfPorch + porch.length).toString()
                                    .plus(' ')
                                    .plus(state.text)
                        } else {
                            from.text = from.text.toString()
                                .plus(getString(R.string.porch_prefix))
                                .plus(' ')
                                .plus(state.text)
                        }
                    }
                }
                // If the text has no prefix it stays as it is, and only the origin's porch is
                // cleared.
                PickPorchBottomSheetDialog.State.Empty -> {
                    viewModel.origin?.let {
                        viewModel.origin = it.setPorch(null)
                    }
                    binding.orderSheet.apply {
                        val index = from.text.indexOf(getString(R.string.porch_prefix))
                        if (index != -1) {
                            from.text = from.text.subSequence(0, index).toString()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
    /**
     * dif is the picked time's distance from now in milliseconds. Below minTime, the order
     * switches to "for now" with a notice. Above maxTime, an error dialog appears and nothing is
     * stored. Otherwise the time is stored and applied. For example, with minTime 900000, a pick
     * 10 minutes ahead (600000) becomes "for now".
     */
    private fun handlePickedTime(it: Pair<Int, Int>?) {
        it?.also {
            val (hour, minutes) = it
            val futureTime = getFutureTimeInMillis(
                hour,
                minutes,
                pickedDate?.first,
                pickedDate?.second,
                pickedDate?.third
            )
            val dif = futureTime - getCurrentTimeInMillis()
            if (dif < minTime) {
                setOrderForNow()
                if (!forNowDialog.isShowing) {
                    forNowDialog.show()
                }
                return
            }
            if (dif > maxTime) {
                if (!invalidTimeDialog.isShowing) {
                    invalidTimeDialog.show()
                }
                return
            } else {
                tempTimeResult = it
                tempOrderTime = futureTime
            }

            // Both paths end in setOrderTime with the same moment. tempTimeResult was set just
            // above, so the block below runs whenever this one does not.
            if (viewModel.shouldSkipPreliminaryDialog) {
                setOrderTime(futureTime)
                return
            }

            tempTimeResult?.also {
                setOrderTime(tempOrderTime)
            }
        }
    }

    /**
     * first is the lowest and second the highest distance from now, in milliseconds, that
     * handlePickedTime accepts. A null pair leaves both unchanged.
     */
    private fun setTimeRange(it: Pair<Long, Long>?) {
        it?.also {
            minTime = it.first
            maxTime = it.second
        }
    }

    /**
     * A new card list only makes the view model re-evaluate the payment method. The response
     * itself is not read here.
     */
    private fun cardsObserver(cardsResponse: CardsResponse) {
        viewModel.changePaymentMethod()
    }

    /**
     * Fits every point into view with paddingMap dp of padding, rounded with +0.5. For example, 50
     * at density 2 gives 100.5, which becomes 100 px. An empty list makes
     * LatLngBounds.Builder.build throw IllegalStateException.
     */
    private fun currentLocationObserver(locations: List<LatLng>) {
        val density = resources.displayMetrics.density
        val builder = LatLngBounds.Builder()
        locations.forEach {
            builder.include(it)
        }
        val centerLocationAndSheet =
            CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                (paddingMap * resources.displayMetrics.density + 0.5f).toInt()
            )
        mapGoogle?.animateCamera(centerLocationAndSheet)
    }
    /**
     * Shows the date and time of a preliminary trip. Then it counts up from currentTime, one
     * second per tick, and once past preliminaryTime it hands the timings to setTimeInPlace.
     */
    internal fun setTimeWaiting(arrival: Arrival, timings: Message.Timings) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        arrival.preliminaryTime?.also {
            it.toDatePair(requireContext()).let { pair ->
                val text = SpannableString("Поездка ${pair.first} в ${pair.second}")
                binding.foundDriverSheet.tvFoundDriverInfo.text = text
            }
        }
        arrival.currentTime?.also {
            // The preliminaryTime!! in the filter throws inside the stream if only currentTime is
            // set. On the first tick past it, setTimeInPlace disposes this interval and starts its
            // own.
            intervalDisposable =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                    .map { delta -> it + TimeUnit.SECONDS.toMillis(delta) }
                    .filter {
                        it > arrival.preliminaryTime!! }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onNext = {
                            timings.currentTime = it
                            setTimeInPlace(timings)
                        }
                    )
        }
    }

    /**
     * Shows the pickup time, then a lateness counter after it passes. For example, with
     * currentTime 10:00:00 and arrival 10:00:30, ticks 0 to 30 are filtered out, and tick 31 shows
     * 1000 ms late.
     */
    internal fun setTimeFiling(it: Arrival) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }

        // Without a known arrival time the car is expected in five minutes
        val tomorrow: Long = System.currentTimeMillis() + 300000
        val futureTime = if (it.carArrivalTime != null) {
            val carArrivalTime = it.carArrivalTime!!
            binding.foundDriverSheet.tvFoundDriverInfo.text =
                getString(R.string.pick_up_time) + " " + convertLongToTime(carArrivalTime)
            carArrivalTime
        } else {
            binding.foundDriverSheet.tvFoundDriverInfo.text =
                getString(R.string.pick_up_time) + " " + convertLongToTime(tomorrow)
            tomorrow
        }

        // The clock starts from the arrival's currentTime, not the device clock. Without
        // currentTime only the pickup line is shown, with no lateness counter.
        it.currentTime?.also {
            intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map { delta2 -> it + TimeUnit.SECONDS.toMillis(delta2) }
                .filter { it > futureTime }
                .map { it - futureTime }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        binding.foundDriverSheet.tvFoundDriverInfo.text =
                            getString(R.string.driver_is_late) + " " + it.toMinutesAndSeconds()
                    }
                )
        }
    }

    /**
     * Each second it compares the running time with startPaidWaitingTime. Before that it shows the
     * free time left. After it, it shows the paid time plus the whole free span, which equals time
     * minus startWaitingTime.
     */
    internal fun setTimeInPlace(timings: Message.Timings) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // For example, with startWaiting 0, startPaid 180000 and time 200000, the paid text gets
        // 20000 + 180000 = 200000 ms.
        intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { delta -> timings.currentTime + TimeUnit.SECONDS.toMillis(delta) }
            .map { delta2 ->
                when (delta2 > timings.startPaidWaitingTime) {
                    true ->
                        getString(
                            R.string.in_place_paid_waiting,
                            (
                                delta2 - timings.startPaidWaitingTime + (timings.startPaidWaitingTime - timings.startWaitingTime)
                            ).toMinutesAndSeconds()
                        )
                    false -> {
                        getString(
                            R.string.in_place_free_waiting,
                            (timings.startPaidWaitingTime - delta2).toMinutesAndSeconds()
                        )
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Timber.v(
                        "setTimeInPlace: " +
                                "${timings.currentTime.convertLongToTimeHHpmmpss()}" +
                                "${timings.startPaidWaitingTime.convertLongToTimeHHpmmpss()}" +
                                " ${timings.startWaitingTime.convertLongToTimeHHpmmpss()}" +
                                "   ",
                        timings
                    )
                    binding.foundDriverSheet.tvFoundDriverInfo.text = it
                }
            )
    }


    /**
     * Shows the time left until startWaitingTime, floored at zero, and switches to the plain "on
     * the way" text once zero is reached.
     */
    internal fun setTimeOnTheWay(timings: Message.Timings) {
        intervalDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        // For example, with startWaiting 10:05:00 and current 10:04:58, the ticks give 2000, 1000,
        // then 0. After that, every tick stays at 0.
        intervalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { delta ->
                maxOf(timings.startWaitingTime - (timings.currentTime + TimeUnit.SECONDS.toMillis(delta)), 0L)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    binding.foundDriverSheet.tvFoundDriverInfo.text =
                        if (it != null && it == 0L) {
                            getString(R.string.on_way)
                        } else {
                            getString(R.string.on_the_way_travel_time, it.toMinutesAndSeconds())
                        }
                }
            )
    }

    /**
     * The estimated arrival's time is passed with isMs false, so initTimeMarker treats it as
     * seconds.
     */
    private fun handleEstimatedArrival(estimatedArrival: MapViewModel.EstimatedArrival?) {
        estimatedArrival?.also { initTimeMarker(estimatedArrival.coordinate.getCoordinates(), estimatedArrival.time, false) }
    }

    /**
     * Draws a pickup bubble showing the minutes left. Its timer first fires at the next
     * whole-minute mark and then every 60 s. For example, in ms: time 300000 at 12:00:20 gives
     * timeLocal 280000, a first tick after 40 s, and then 240000.
     */
    internal fun initTimeMarker(coordinate: LatLng, time: Long, isMs: Boolean = true) {
        timeLocal = time
        var timeLocalLong = 0L
        viewModel.coordinateOrigin = coordinate

        // Align the countdown to the start of the current minute
        if (isMs) {
            val currentTime = System.currentTimeMillis()
            val minuteStart = TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(currentTime))
            timeLocal -= currentTime - minuteStart
            timeLocalLong = TimeUnit.MILLISECONDS.toMinutes(timeLocal)
            timeLocalLong = TimeUnit.MILLISECONDS.toSeconds(timeLocal) - TimeUnit.MINUTES.toSeconds(timeLocalLong)
        } else {
            // The same in seconds: the seconds beyond whole minutes are the delay before the first tick.
            val currentSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
            val minuteStart = TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(currentSeconds))
            timeLocal -= currentSeconds - minuteStart
            timeLocalLong = timeLocal - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(timeLocal))
        }

        // The first bubble is drawn from the given time, not from the adjusted timeLocal. If
        // timeLocal is zero or less, no bubble is drawn, but the timer still starts and draws the
        // default marker on its first tick.
        if (timeLocal > 0) {
            estimatedArrivalMarker?.remove()
            estimatedArrivalMarker =
                drawOriginTimeBubble(
                    coordinate, time, resources.getString(com.lorrodex.R.string.time_bubble_description), isMs = isMs
                )
        }

        // CompositeDisposable.remove also disposes the removed timer, so the old countdown stops
        // before the new one is added.
        disposeTimer?.let(disposable::remove)
        disposeTimer =
            Observable.interval(timeLocalLong, 60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The first tick subtracts the partial step and later ticks a full minute.
                        // With timeLocalLong 0, the interval fires at once and already takes off
                        // 60000 ms or 60 s.
                        timeLocal -= if (isMs) {
                            if (timeLocalLong == 0L) 60000L else timeLocalLong * 1000
                        } else {
                            if (timeLocalLong == 0L) 60L else timeLocalLong
                        }
                        timeLocalLong = 0L
                        if (timeLocal < 0) {
                            timeLocal = 0
                            disposeTimer?.dispose()
                        }
                        // Below a second (in either unit) the bubble is swapped for the default marker and the
                        // timer stops itself.
                        if (timeLocal < if (isMs) 1000 else 1) {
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

        // Added to disposable, so the timer outlives view recreation until it disposes itself or
        // onDestroy runs.
        disposeTimer?.let(disposable::plusAssign)
    }

    private fun isVisibleUserLocationMarker(isVisible: Boolean) {
        binding.marker.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoundsAndStatus runs once per fragment instance, here, and not again when the view is
        // recreated.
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

    /**
     * Order matters here. Dialogs come first because the sheets, restoreScreenState and
     * setupObservers use them. servicesAdapter and initSheets come before restoreScreenState,
     * which needs both. Observers are attached last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogs()

        compositeDisposable = CompositeDisposable()
        // All three values are 160dp converted to pixels. smallMargin is truncated to Int.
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

        // Reads the key by its literal text, which equals MAP_DATA_KEY. The state from the
        // arguments is applied only on the first view creation for this view model. Later
        // creations keep the view model's own state.
        val screenState = arguments?.getSerializable("MAP_DATA_KEY") as ScreenState?
        if (screenState != null) {
            if (!viewModel.isInitialized) {
                viewModel.setNewScreenState(screenState)
            }
            viewModel.isInitialized = true
        } else {
            viewModel.updateOrderState()
        }
        hideKeyboard()
        servicesAdapter = ServicesAdapter()
        enableDrawer()
        binding.apply {
            toolbar.title = ""
            setDrawerToolbar(toolbar)

            map.onCreate(savedInstanceState)
            map.getMapAsync(this@MapFragment)
        }
        initListener()
        initSheets()
        setupClickListeners()
        if (!isGpsEnabled){
            Log.d("GPSlisten", "onViewCreated: ${isGpsEnabled}")
            // GpsUtils answers through the listener. Republishing on RxBus lets initListener react
            // to it the same way as to any other GPS change.
            GpsUtils(requireContext()).turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    isGpsEnabled = isGPSEnable
                    RxBus.publish(GpsEvent(isGpsEnabled))
                }
            })
        }

        // Request code 6780 is matched in onRequestPermissionsResult: a grant loads the current
        // location, a denial moves the camera to sumy.
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 6780)

        viewModel.updateUserInfo()
        viewModel.requestTimeRange()
        viewModel.getCards()

        restoreScreenState()

        // Connects the websocket on every view creation. It is disconnected only in onDestroy.
        viewModel.connectToWebSocket()
        setupObservers()
    }

    /**
     * Both subscriptions go into disposable, which is disposed in onDestroy. GPS on requests the
     * current location. GPS off shows the GPS dialog once the fragment is resumed. An UpdatePrise
     * event calls tariffAdapter.cancelOrder.
     */
    private fun initListener() {
        disposable += RxBus.listen(GpsEvent::class.java).subscribe{
            if (it.isEnabled){
                Log.d("GPSlisten", "initListener: true")
                viewModel.requestCurrentLocation(true)
            } else {
                Log.d("GPSlisten", "initListener: false")
                // GPS may go off while the app is behind the device's settings: shown on return.
                lifecycleScope.launchWhenResumed { showGpsDialog(requireContext(), childFragmentManager) }
            }
        }
        disposable+= RxBus.listen(UpdatePrise::class.java).subscribe {
            tariffAdapter.cancelOrder()
        }
    }

    /**
     * onStop cleared the map. So when a route is stored, this redraws it on a cleared map and
     * requests the tariff's nearby cars again.
     */
    override fun onStart() {
        super.onStart()
        if (tariffId == 0) tariffId = viewModel._carId
        if (viewModel.routePolyline.value?.isNotEmpty() == true) {
            clearMapAndResetCars()
            drawFoundDriverPolylineFromTo(viewModel.routePolyline.value!!)
            loadListCar(tariffId)
        }
        binding.map.onStart()
    }

    /**
     * Asks for an in-app review when the done-orders count is a non-zero multiple of 3 (3, 6, 9)
     * and no trip is unfinished. A count of 0 is excluded even though 0 % 3 is 0.
     */
    override fun onResume() {
        super.onResume()
        adjustPan()
        binding.map.onResume()
        checkNetworkState()
        viewModel.getTripNotCompleted()
        Log.d("REVIEW", "done orders count = ${viewModel.doneOrdersCount}")

        if (viewModel.doneOrdersCount != 0) {
            if (viewModel.doneOrdersCount % 3 == 0) {
                if (!viewModel.tripNotCompleted) {
                Log.d("REVIEW", "request review")
                requestReviewFlow(requireActivity())
                }
            }
        }
    }

    /**
     * The porch dialog is closed on pause. It is lateinit, so this relies on setupDialogs having
     * run in onViewCreated.
     */
    override fun onPause() {
        binding.map.onPause()
        pickPorchBottomSheetDialog.dismiss()
        super.onPause()
    }

    /**
     * Removes every marker and line and drops the car entries. onStart and onMapReady redraw from
     * the stored state.
     */
    override fun onStop() {
        clearMapAndResetCars()
        binding.map.onStop()
        super.onStop()
    }

    /**
     * Drops view-bound work: compositeDisposable, the follow camera, the car search, the timer,
     * the map callback, the zoom lock and the order click.
     */
    override fun onDestroyView() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()

        disposableCar?.also { if (!it.isDisposed) it.dispose() }
        searchCarDisposable?.also { if (!it.isDisposed) it.dispose() }
        disposableTimer?.also { if (!it.isDisposed) it.dispose() }
        mapReadyCallback = null
        // Keeps the approaching car's id and options but forgets its marker, which belonged to the
        // map being destroyed.
        approachingCar = approachingCar?.let {
            Triple(it.first, null, it.third)
        }
        removeZoomMovementLock()
        disposeOrderClick()
        binding.map.onDestroy()
        super.onDestroyView()
    }

    /**
     * Disposes the countdown and the fragment-lifetime subscriptions, and closes the websocket
     * opened in onViewCreated.
     */
    override fun onDestroy() {
        intervalDisposable?.let { if (!it.isDisposed) it.dispose() }
        disposable.dispose()
        viewModel.disconnectFromWebSocket()
        super.onDestroy()
    }

    /**
     * Request code 1 is the contact pick from pickContact. The first row's number and display name
     * go to the name-and-phone sheet. Any exception is logged and otherwise ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {

                val contactUri: Uri? = data?.data
                val projection: Array<out String> = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.PhoneLookup.DISPLAY_NAME
                )
                // with over a nullable value: this is null when no URI came back or the query
                // returned null. Otherwise the cursor is closed after the read.
                with(contactUri?.let { activity?.contentResolver?.query(it, projection, null, null, null) }) {
                    if (this != null) {
                        if (this.moveToNext()) {
                            val number = this.getString(0)
                            val contactName = this.getString(1)
                            binding.orderSheet.apply {
                                bottomNameAndPhoneFragment.addContactData(contactName, number)
                            }
                        }
                    }
                    this?.close()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Any permission denied with no rationale allowed (the "don't ask again" case) shows the
     * settings dialog, at most once at a time. Then request 6780 is handled.
     */
    override fun onRequestPermissionsResult(
        request: Int, permissions: Array<out String>,
        results: IntArray
    ) {
        results.forEachIndexed { index, i ->
            if (i == PackageManager.PERMISSION_DENIED &&
                !shouldShowRequestPermissionRationale(permissions[index])
            ) {
                if (!needPermissionDialog.isShowing) {
                    needPermissionDialog.show()
                }
            }
        }



        // A grant loads the location, and a denial moves the camera to sumy at zoom 10. Any other
        // code goes to the base implementation.
        when (request) {
            6780 -> {
                if (results.isNotEmpty() && results[0] == PackageManager.PERMISSION_GRANTED) {
                    checkLocationPermission()
                } else {
                    mapGoogle.moveTo(sumy, 10f)
                }
            }
            else -> {
                super.onRequestPermissionsResult(request, permissions, results)
            }
        }
    }


    // region Sheets initialization
    private fun initSheets() {
        initOrderTaxiSheet()
        initDriverWasFoundSheet()
        initSearchTaxiSheet()
    }

    /**
     * The search sheet starts collapsed. showSearchForDriverSheet collapses it again on each
     * search.
     */
    private fun initSearchTaxiSheet() {
        searchSheetBehavior = BottomSheetBehavior.from(binding.searchingForDriverSheet.container)
            .apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
    }

    private fun initOrderTaxiSheet() {
        binding.orderSheet.apply {
            from.setOnClickListener {
                modifyFromAddress()
            }

            to.setOnClickListener {
                // currentDestinationState comes from updateFinishLocations. No destination adds
                // one, one destination edits it, and two or more open the address list.
                when (viewModel.currentDestinationState) {
                    DestinationState.MODIFY_EXISTING -> modifyExistingToAddress()
                    DestinationState.ADD_NEW -> addNewToAddress()
                    DestinationState.SHOW_DIALOG -> editAddressListBottomSheetDialog
                        .show(viewModel.getScreenStateDestination())
                    else -> {}
                }
            }

            favoritesTo.setOnClickListener { viewModel.pickFromFavorites(Focus.TO) }
            favoritesFrom.setOnClickListener { viewModel.pickFromFavorites(Focus.FROM) }

            addAnotherAddress.setOnClickListener { addNewToAddress() }

            // The porch button is enabled only while the pickup text is non-empty. A stream error
            // is only logged.
            disposables += RxTextView.textChanges(from)
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onNext = {
                        pickPorch.isEnabled = it.isNotEmpty()
                    }
                )

            pickPorch.setOnClickListener {
                pickPorchBottomSheetDialog.showWithText(viewModel.getScreenStateOrigin()?.porch)
            }


            // A fixed size lets RecyclerView skip re-measuring itself when items change. The item
            // decoration is added once per view.
            rvTariffs.adapter = tariffAdapter
            rvTariffs.setHasFixedSize(true)
            rvTariffs.addItemDecoration(ItemDecoration())

        }
    }

    private fun initDriverWasFoundSheet() {
        binding.foundDriverSheet.apply {
            foundDriverSheet = BottomSheetBehavior.from(container)

            foundDriverSheet.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    /**
     * Resets the map to order mode. It stops the radar, the search timers and the route, sets up
     * the zoom lock, and fills the addresses, time, payment and price controls from the state. It
     * runs on every Order state, so click listeners are replaced each time.
     */
    private fun showOrderSheet(state: ScreenState.Order) {
        clearPolyline()
        mapGoogle.enableMapScrolling()
        binding.lifecycleOwner?.run { carsCount.removeObservers(this) }
        searchCarDisposable?.dispose()
        timerRecommendRaisingPriceCompositeDisposable?.dispose()
        binding.radar.clearAnimation()
        binding.radar.stop()


        // The map and cars are cleared only when the state asks for it.
        if (state.clearMap) clearMapAndResetCars()

        // An empty callback replaces any search callback, so a later onMapReady does not start the
        // search view.
        mapReadyCallback = { }

        addZoomMovementLock()

        executeMapCallback(mapGoogle)

        mapGoogle.stopAnimation()
        binding.radar.clearAnimation()
        binding.radar.stop()

        disposeOrderClick()
        // throttleFirst drops taps for 500 ms after each accepted one, so a double tap sends a
        // single order.
        orderClick = RxView.clicks(binding.orderSheet.order)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { makeTaxiCall(true) }
            )



        binding.toolbar.title = ""

        // Updates the pickup text and camera, then requests cars near the pickup for the current
        // tariffId.
        state.origin?.run {
            updateFromLocation(this, state.animateMap)

            viewModel.requestNearbyCars(latitude, longitude, tariffId = tariffId)
        }

        updateFinishLocations(state.destination)

        // The order time is pushed to the refinements sheet only while it is visible. A null time
        // leaves the sheet unchanged.
        if (bottomSheetFragment.isVisible) {
            when (val time = state.orderTime) {
                is OrderTime.Deferred -> displayDeferred(time.time)
                null -> {}
                else -> displayForNow()
            }
        }

        // Only cash and card types change the label and icon. Other payment types keep what was
        // shown before.
        state.paymentMethod?.run {
            binding.orderSheet.apply {

                when (paymentType) {
                    PaymentType.CASH, PaymentType.CASH_WITH_BONUS -> {
                        paymentMethod.text = getString(R.string.cash)
                        paymentMethodIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_cash
                            )
                        )
                    }
                    PaymentType.CARD, PaymentType.CARD_WITH_BONUS -> {
                        Timber.d("cardPri: CARD, CARD_WITH_BONUS - $card")
                        Timber.d("cardPri: CARD, CARD_WITH_BONUS - ${card?.type}")
                        paymentMethod.text = getString(R.string.stars_placeholder, card?.numbers)
                        paymentMethodIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                // card type 0 is Visa, 1 is Mastercard
                                when (card?.type) {
                                    0 -> R.drawable.ic_visa
                                    1 -> R.drawable.ic_mastercard
                                    else -> R.drawable.ic_green_card
                                }
                            )
                        )
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }

        // The lazy dialogs are shown again each time a state with these flags arrives.
        if (state.canceled) tripWasCanceledDialog.show()
        if (state.failed) orderFailedDialog.show()


        // Opens the refinements sheet with the selected index, all tariffs and the service prices.
        // carIdType is updated even when the sheet is already showing.
        binding.orderSheet.include.setOnClickListener {
            bottomSheetFragment.carIdType = viewModel.carIdType

            Timber.d("TARIFFS: $tariffsCar")

            if (!bottomSheetFragment.isAdded) {
                val bundle = Bundle()
                bundle.putInt("selectItem", selecktitem)
                bundle.putParcelableArrayList("allTariff", ArrayList(tariffsCar))
                bundle.putParcelableArrayList("price", ArrayList(servicePrice))
                bottomSheetFragment.arguments = bundle
                bottomSheetFragment.show(
                    parentFragmentManager,
                    "RefinementsBottomSheetDialogFragmentTest"
                )

            }

        }


        // Diffs the adapter's current services against the state's selected service ids.
        servicesAdapter.setWithDiff(
            ServicesAdapter.DiffCallback(
                servicesAdapter.items,
                PickAdditionalServiceDialog.Services.fromIntList(state.selectedServices).toList()
            )
        )

        // Raises the price by one step and stores the rise over totalPrice. For example, estimated
        // 50 with total 50 becomes 55, with increasedPriceBy 5. The adapter then shows 55 on the
        // selected tariff.
        binding.orderSheet.ivPlusPrice.setOnClickListener {
            viewModel.estimatedPrice.value?.let {
                Timber.d("cardPri: Price more")
                val updateEstimatedPrice = changePrice(it, true)
                it.estimatedPrice = updateEstimatedPrice.estimatedPrice
                it.increasedPriceBy = updateEstimatedPrice.estimatedPrice - it.totalPrice
                tariffAdapter.update(selecktitem,tariffsCar[selecktitem].id, updateEstimatedPrice.estimatedPrice)

            }

        }

        // The floor is priceMin, or totalPrice if that is lower. For example, with priceMin 40,
        // total 50 and estimated 42, one tap gives 40. The next tap computes 35, is held at 40
        // with the rise reset to 0, and shows a toast.
        binding.orderSheet.ivMinusPrice.setOnClickListener {
            val estimatedPriceOrigin = viewModel.estimatedPrice.value

            estimatedPriceOrigin?.let { estimatedPriceOrigin ->
                Timber.d("cardPri: Price less")
                val minimalText =
                    if (estimatedPriceOrigin.totalPrice >= estimatedPriceOrigin.priceMin)
                        estimatedPriceOrigin.priceMin
                    else
                        estimatedPriceOrigin.totalPrice

                val updateEstimatedPrice =
                    changePrice(estimatedPriceOrigin, false)

                // Below the floor, the price is pinned to the floor and the rise is zeroed.
                // Otherwise the stepped price and its difference from totalPrice are stored.
                if (minimalText > updateEstimatedPrice.estimatedPrice) {

                    estimatedPriceOrigin.estimatedPrice = minimalText
                    estimatedPriceOrigin.increasedPriceBy = 0

                    tariffAdapter.update(selecktitem,tariffsCar[selecktitem].id, minimalText)

                    with(
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.minimum_order_price),
                            Toast.LENGTH_SHORT
                        )
                    ) {
                        if (view?.isShown != true)
                            show()
                    }
                } else {
                    estimatedPriceOrigin.estimatedPrice = updateEstimatedPrice.estimatedPrice
                    estimatedPriceOrigin.increasedPriceBy =
                        updateEstimatedPrice.estimatedPrice - estimatedPriceOrigin.totalPrice

                    tariffAdapter.update(selecktitem,tariffsCar[selecktitem].id, updateEstimatedPrice.estimatedPrice)

                }


            }

        }

    }


    // endregion

    private fun changePrice(estimatedPrice: EstimatedPrice, plusNotMinus: Boolean): EstimatedPrice {
        // Works on a copy, so the caller decides what to keep. The step is 1 below 25, 5 from 25
        // to 90, and 10 above that, including 91 to 99. At exactly 100 it goes 10 up but 5 down.
        val price = estimatedPrice.copy()
        // For example, 100 up gives 110, 100 down gives 95, and 95 down (step 10) gives 90. Prices
        // below 1 can step down to negative values.
        var newPrice = when (price.estimatedPrice) {
            in 0 until 25 -> if (plusNotMinus) price.estimatedPrice + 1 else price.estimatedPrice - 1
            in 25..90 -> price.estimatedPrice.plusOrMinus(5, plusNotMinus)
            100 -> if (plusNotMinus) {
                price.estimatedPrice.plusOrMinus(10, plusNotMinus)
            } else {
                price.estimatedPrice.plusOrMinus(5, plusNotMinus)
            }
            else -> price.estimatedPrice.plusOrMinus(10, plusNotMinus)
        }
        // A step that passes over the total price stops on it
        if (price.totalPrice > newPrice && price.estimatedPrice > price.totalPrice) {
            newPrice = price.totalPrice
        } else if (price.totalPrice < newPrice && price.estimatedPrice < price.totalPrice) {
            newPrice = price.totalPrice
        }
        // increasedPriceBy is the change of this single step. The plus and minus handlers
        // overwrite it with the rise over totalPrice.
        price.increasedPriceBy = newPrice - estimatedPrice.estimatedPrice
        price.estimatedPrice = newPrice
        return price
    }

    // Moves to the next multiple of step upwards or downwards
    private fun Int.plusOrMinus(step: Int, plusNotMinus: Boolean): Int = when (plusNotMinus) {
        // With step 5: 42 up gives 45, 45 up gives 50, 42 down gives 40, and 45 down also gives
        // 40.
        true -> this / step * step + step
        false -> if (this % step == 0) this / step * step - step else this / step * step
    }

    internal fun setTextWeOfferTheOrderToAllDrivers() {
        binding.searchingForDriverSheet.tvSearchDriver.setText(
                getString(R.string.we_offer_the_order_to_all_drivers))
    }

    /**
     * Acts as the retry predicate of the price-raise stream. API errors toast their message and
     * hub errors go to the common handler, and both return true so the stream resubscribes. Any
     * other error returns false and ends the stream with onError.
     */
    internal fun retryThrowable(throwable: Throwable): Boolean {
        when {
            throwable is HubException.ApiError -> {
                Toast.makeText(
                    requireContext(),
                    throwable.error?.message,
                    Toast.LENGTH_SHORT
                ).show()
            }

            throwable is HubException -> {
                commonErrorsObserver.onChanged(throwable)
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Emits ticks 1 to 120 once per second, then goes quiet while staying subscribed. Each call
     * disposes the previous timer, so every price raise restarts the count.
     */
    private fun startTimer() {
        timerRecommendRaisingPriceCompositeDisposable?.dispose()
        timerRecommendRaisingPriceCompositeDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { secondsOnTheTimer -> secondsOnTheTimer.plus(1) }
            .filter { timerSeconds -> timerSeconds <= SECONDS_IN_TWO_MINUTES }
            .map { seconds ->
                if (seconds == SECONDS_IN_TWO_MINUTES) {
                    startRippleAnimationPlusPrice()
                }
                seconds
            }
            .subscribeBy(
                onNext = {
                    changeTextTimerRecommendRaisingPrice(it)
                    Timber.i("RxViewclicks Рекомендуем поднять цену $it")
                }
            )
        timerRecommendRaisingPriceCompositeDisposable?.let { compositeDisposable.add(it) }
    }

    private fun startRippleAnimationPlusPrice() {
        binding.searchingForDriverSheet.ivPlusPrice.startRippleAnimation()
    }

    /**
     * At seconds 10, 20, … the text recommends raising the price. At 5, 15, … it shows the "offer
     * to all drivers" text again.
     */
    private fun changeTextTimerRecommendRaisingPrice(seconds: Long) {
        when ((seconds % 10).toInt()) {
            0 -> {
                binding.searchingForDriverSheet.tvSearchDriver.setText(
                    getString(R.string.recommend_raising_price))
            }
            5 -> {
                setTextWeOfferTheOrderToAllDrivers()
            }
        }
    }

    /**
     * Uses the same steps as changePrice but on a plain Int, stopping at estimatedCost. For
     * example, price 57 with cost 58 going up steps to 60, which passes 58, so 58 is returned.
     */
    internal fun priceChange(estimatedPayment: EstimatedPayment, price: Int, plusNotMinus: Boolean): Int {
        var newPrice = when (price) {
            in 0 until 25 -> if (plusNotMinus) price + 1 else price - 1
            in 25..90 -> price.plusOrMinus(5, plusNotMinus)
            100 -> if (plusNotMinus) {
                price.plusOrMinus(10, plusNotMinus)
            } else {
                price.plusOrMinus(5, plusNotMinus)
            }
            else -> price.plusOrMinus(10, plusNotMinus)
        }
        // A step that passes over the estimated cost stops on it
        val estimatedCost = estimatedPayment.estimatedCost
        if (newPrice < estimatedCost && price > estimatedCost) {
            newPrice = estimatedPayment.estimatedCost
        } else if (price < estimatedCost && newPrice > estimatedCost) {
            newPrice = estimatedPayment.estimatedCost
        }
        return newPrice
    }

    /**
     * Enters search mode. It starts the hint timer, hides the out-of-area warning, locks
     * scrolling, zooms to the pickup and starts the radar when that animation ends, then wires
     * cancel and the price stepper.
     */
    private fun showSearchForDriverSheet(state: ScreenState.SearchForDriver) {
        startTimer()

        binding.searchingForDriverSheet.tvSearchDriver.apply {
            setInAnimation(context, R.anim.slide_in)
            setOutAnimation(context, R.anim.slide_out)
        }

        hideOutOfBounds()
        removeZoomMovementLock()
        mapGoogle.disableMapScrolling()
        binding.currentLocation.disappear()

        // Stores the search setup for the map. executeMapCallback below runs it now if the map is
        // ready; otherwise onMapReady runs it.
        mapReadyCallback = {
            showSearchForDriverSheetCallback(state, it)
        }

        mapGoogle.animateToFindDriver(
            state.data.start.getCoordinates(),
            15f,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    binding.marker.visibility = View.VISIBLE
                    marker?.remove()
                    binding.radar.apply {
                        start()
                        show()
                    }
                }

                override fun onCancel() {
                }

            })
        executeMapCallback(mapGoogle)

        TransitionManager.beginDelayedTransition(binding.container)
        searchSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        binding.toolbar.setTitle(R.string.searching_for_driver)

        disposeOrderClick()
        // Cancel taps are throttled to one per 500 ms and cancel this state's order id.
        orderClick = RxView.clicks(binding.searchingForDriverSheet.order)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    viewModel.cancelOrder(state.data.orderId)
                }
            )

        binding.searchingForDriverSheet.apply {
            // With an entrance, the capitalised name gets the porch prefix, a space and the
            // entrance appended.
            fromLabel.text =
                if (state.data.start.entrance == null) state.data.start.name.getCapitalized() else state.data.start.name.getCapitalized()
                .plus(
                    getString(
                        R.string.porch_prefix
                    )
                ).plus(" ").plus(
                    state.data.start.entrance
                )

            when (state.data.isWithDiscount) {
                PaymentType.CASH, PaymentType.CASH_WITH_BONUS -> {
                    priceIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_cash
                        )
                    )
                }
                PaymentType.CARD, PaymentType.CARD_WITH_BONUS -> {
                    Timber.d("cardPri: ${state.data}")
                    Timber.d("cardPri: ${state.data.cardType}")
                    priceIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            when (state.data.cardType) {
                                0 -> {
                                    R.drawable.ic_visa
                                }
                                1 -> {
                                    R.drawable.ic_mastercard
                                }
                                else -> {
                                    R.drawable.ic_green_card
                                }
                            }
                        )
                    )
                }
                else -> Unit
            }

            // Copies cardType into estimatedPayment so the five-argument setPrice can pick the
            // card icon.
            state.data.estimatedPayment.cardType = state.data.cardType
            toLabel.text = state.data.destination.takeUnless { it.isBlank() } ?: getString(
                R.string.in_town
            )
            ivPlusPrice.stopRippleAnimation()

            setPrice(
                state.data.isWithDiscount,
                priceLabel,
                state.data.price,
                priceIcon
            )

            // A local price shared by both tap streams. Each tap steps from it, and the merged
            // stream writes every accepted value back.
            var price: Int = state.data.price
            // A lower price passes only at or above tariff_min_price minus bonuses, floored at 0.
            // For example, min 50 with bonuses 10 allows prices down to 40. A rejected tap shows a
            // toast and is dropped.
            val ivMinusPriceObserver = RxView.clicks(ivMinusPrice)
                .map {
                    priceChange(
                        state.data.estimatedPayment,
                        price,
                        false
                    )
                }
                .filter { prc ->
                    val minimalPrice =
                        state.data.estimatedPayment.tariff_min_price - state.data.estimatedPayment.bonuses
                    val filter = prc >= if (minimalPrice < 0) 0 else minimalPrice
                    if (filter.not()) Toast.makeText(
                        requireContext(),
                        getString(R.string.minimum_order_price),
                        Toast.LENGTH_SHORT
                    ).show()

                    filter
                }
                .map { it }
            // A plus tap stops the ripple, re-enables the button, steps the price up and restarts
            // the two-minute timer.
            val ivPlusPriceObserver = RxView.clicks(ivPlusPrice)
                .map {
                    ivPlusPrice.stopRippleAnimation()
                }
                .map {
                    ivPlusPrice.apply {
                        isClickable = true
                        isEnabled = true
                        isFocusable = true
                        isSelected = false
                    }
                }
                .map {
                    priceChange(
                        state.data.estimatedPayment,
                        price,
                        true
                    )
                }
                .map { it: Int ->
                    startTimer()
                    it
                }
                .map { it }

            // A five-second timer, started when a raise is sent, that restores the "offer to all
            // drivers" text. Each new tap disposes it first.
            val timer = Observable.timer(5, TimeUnit.SECONDS)
            var timerDisposable: Disposable? = null
            // Shows each stepped price at once, but sends only the value standing 2 s after the
            // last tap, and only if it differs from the order price. For example, 100 tapped up
            // twice reaches 120 and sends IncreasedPrice with 20.
            val disposable = Observable.merge(ivMinusPriceObserver, ivPlusPriceObserver)
                .filter {
                    timerDisposable?.dispose()
                    true
                }
                .map {
                    setPrice(
                        state.data.isWithDiscount,
                        state.data.estimatedPayment,
                        priceLabel,
                        it,
                        priceIcon
                    )
                    it
                }
                .map {
                    price = it
                    price
                }
                .debounce(2, TimeUnit.SECONDS)
                .filter { it ->
                    Timber.i("RxViewclicks filter price==it ${state.data.price == it}")
                    state.data.price != it
                }
                .flatMap { it: Int ->
                    timerDisposable = timer
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onNext = {
                                setTextWeOfferTheOrderToAllDrivers()
                            }
                        )
                    // The server receives the difference from the order's current price, not the
                    // new total.
                    viewModel.sendIncreasedPrice(
                        state.data.isWithDiscount,
                        getString(R.string.expect_freezing_funds_on_the_card),
                        IncreasedPrice(state.data.orderId, it - state.data.price)
                    )
                }
                .retry { throwable: Throwable ->
                    price = state.data.price
                    // On an error, the local and shown price return to state.data.price, and
                    // retryThrowable decides whether to resubscribe. A successful reply then
                    // updates state.data.price, so later raises measure from it.
                    setPrice(
                        state.data.isWithDiscount,
                        priceLabel,
                        price,
                        priceIcon
                    )
                    retryThrowable(throwable)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        state.data.price = it.estimatedPrice
                        Timber.i("RxViewclicks onNext $it")
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.price_changed_uah, it.estimatedPrice),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            // Added to compositeDisposable, so it stops in onDestroyView. A new search state adds
            // another stream beside this one.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Builds the search-state map setup for this fragment and state and applies it to the given
     * map.
     */
    private fun showSearchForDriverSheetCallback(state: ScreenState.SearchForDriver, googleMap: GoogleMap) =
        SearchForDriverSheetCallback(this, state)(googleMap)

    /**
     * The pending-payment state only calls returnToMapScreen on the view model.
     */
    private fun showPendingPaymentSheet() {
        viewModel.returnToMapScreen()
    }

    private fun clearPolyline() {
        clearPolylineMaps()
        clearPolylineMarker()
    }

    /**
     * EnumMap iterators are weakly consistent and never throw ConcurrentModificationException, so
     * keys can be removed inside this loop.
     */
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
    /**
     * Returns null without a map. A drawn marker is also kept in marker.
     */
    internal fun drawDefaultMarker(coordinate: LatLng) = mapGoogle?.let { googleMap ->
        googleMap.addMarker(
            MarkerOptions()
                .position(coordinate)
                .icon(defaultDescriptor)
        ).also { marker = it }
    }

    /**
     * Draws the pin with minutes rounded up, or "?" when no time is given. For example, 61000 ms
     * gives 61 s, 61 / 60.0 = 1.02, which rounds up to 2. Without a map it returns null.
     */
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

    /**
     * Active shows the my-location icon, and inactive shows the car icon. This is the only place
     * that sets this button's image.
     */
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

    /**
     * Acts as a toggle. While following, or after a user gesture, it stops following. Otherwise it
     * starts a camera that recentres on markerPlace at zoom 17 every 2 s, but only while the zoom
     * is at least 15.
     */
    fun initAutoCar() {
        disposableCar?.dispose()
        if(isAutoCarActive || isLocation) {
            destroyCarAutoRideCamera()
            setCurrentLocationImage(isAutoCarActive)
        } else {
            disposableCar?.dispose()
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

                            // The !! reads of zoom and markerPlace throw inside onNext, which
                            // sends the stream to its error handler. That logs the error and ends
                            // the follow camera.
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
        // Uses the chosen tariff's icon, else viewModel._carIconUrl, which the !! requires to be
        // set.
        VectorToBitmap.loadImageFromUrl(
            tariffsCar.find { it.id ==  viewModel._carId }?.icon ?: viewModel._carIconUrl!!,
            requireContext()
        ) { carIcon -> showFoundDriverSheet(state, carIcon) }
    }

    private fun showFoundDriverSheet(state: ScreenState.FoundDriver, carIcon: BitmapDescriptor) =
        FoundDriverBitmapCallback(this, state)(carIcon)

    /**
     * Replays the current state without waiting for the observer. PendingPayment and other states
     * are not replayed here.
     */
    private fun restoreScreenState() {
        viewModel.screenState.value?.let { state ->
            when (state) {
                is ScreenState.Order -> showOrderSheet(state)
                is ScreenState.SearchForDriver -> showSearchForDriverSheet(state)
                is ScreenState.FoundDriver -> showFoundDriverSheet(state)
                else -> {}
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Sets a padding of 30dp on the top and bottom of the map
        googleMap.setPadding(0, (MAP_PADDING_DP * Resources.getSystem().displayMetrics.density).toInt(), 0, (MAP_PADDING_DP * Resources.getSystem().displayMetrics.density).toInt())
        // The starting camera, at sumy with zoom 7, before any state moves it.
        googleMap.moveTo(sumy, 7f)

        googleMap.uiSettings.apply {
            isCompassEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = false
        }

        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
        // Each tap toggles the info window, with tag used as a flag. A null tag hides the window
        // and sets the tag, and a set tag shows the window and clears it. Returning true
        // suppresses the default centring.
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

        mapGoogle = googleMap
        // Only user gestures stop following and set isLocation, so the next location tap takes the
        // other branch. Camera moves started by code are ignored here.
        mapGoogle?.setOnCameraMoveStartedListener {
            if(it == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)  {
                disposableCar?.dispose()
                if(isAutoCarActive) {
                    Log.d("AutoCar", "AutoCarActive")
                    lastClickMyLocation = false
                    isLocation = true
                }
                else {
                    Log.d("AutoCar", "AutoCarInactive")
                    lastClickMyLocation = true
                    isLocation = true
                }
                setCurrentLocationImage(true)
            }
        }
        // In Order, with no origin the user's location is requested. Otherwise the camera moves to
        // the origin, which is also stored in App.instance.location.
        when(val state = viewModel.screenState.value) {
            is ScreenState.Order -> {
                if(state.origin == null) {
                    attemptEnableMyLocation()
                } else {
                    App.instance.location = state.origin.toLatLng()
                   googleMap.animateTo(state.origin.toLatLng())
                }
            }
            is ScreenState.SearchForDriver -> {
                googleMap.disableMapScrolling()
            }
            else -> {}
        }
        if(!hasLocationPermission(requireContext())) {
            if(viewModel.getScreenStateOrigin() == null) {
                googleMap.moveTo(sumy, 10f)
            }
        }
        when(viewModel.screenState.value) {
            is ScreenState.Order, is ScreenState.SearchForDriver -> {
                // The car markers are redrawn on this map from their saved MarkerOptions and stored.
                cars.entries.onEach {
                    it.setValue(Triple(googleMap.addMarker(it.value.second), it.value.second, it.value.third))
                }
            }
            is ScreenState.FoundDriver -> {
                // Adds the approaching car again from its saved options, replacing the marker that
                // onDestroyView dropped.
                approachingCar?.let {
                    approachingCar = Triple(it.first, googleMap.addMarker(it.third), it.third)
                }
            }
            else -> {}
        }
        // Runs the stored state work now that the map exists.
        executeMapCallback(googleMap)
    }

    /**
     * Any camera move cancels the view model's location search, including animations started by
     * this class.
     */
    override fun onCameraMove() {
        viewModel.cancelLocationSearch()
    }

    /**
     * Only in the Order state, and only with no route drawn, is the camera target resolved to an
     * address, so the pickup follows the map centre.
     */
    override fun onCameraIdle() {
        (viewModel.screenState.value as? ScreenState.Order)?.let {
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
        // Does nothing while the map is null. The callback stays stored for onMapReady.
        googleMap?.let {
            mapReadyCallback?.invoke(it)
        }
    }

    /**
     * Grows the warning from its bottom centre over 250 ms and sets isOutOfBounds. A call while it
     * is already visible only updates the text.
     */
    private fun showOutOfBounds(message: Int) {
        binding.outOfBoundsLabel.setText(message)
        binding.outOfBounds.apply {
            // Only animate in when not already shown
            if (!isVisible) {
                show()
                val animation = ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1F)
                animation.duration = 250
                this.animation = animation
                startAnimation(this.animation)
                viewModel.isOutOfBounds = true
            }
        }
    }

    /**
     * Shrinks the warning toward its bottom centre and hides it. If the warning is not visible,
     * the flag is left untouched.
     */
    private fun hideOutOfBounds() {
        binding.outOfBounds.apply {
            if (visibility == View.VISIBLE) {
                animation =
                    ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f)
                        .apply { duration = 250 }
                startAnimation(animation)
                hide(this)

                viewModel.isOutOfBounds = false
            }
        }
    }

    /**
     * GoogleMap.clear removes all markers and lines. cars is replaced so no entry points to a
     * removed marker.
     */
    internal fun clearMapAndResetCars() {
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
        // New detectors are made on each call and handed to ZoomMovementLock together with the
        // fragment. That object maps every touch on touchHelper.
        val gestureDetector = GestureDetector(
            requireContext(),
            DoubleTapListener()
        )
        val scaleGestureDetector = ScaleGestureDetector(
            requireContext(),
            ScaleGestureDetector.SimpleOnScaleGestureListener()
        )
        // Removes the previous lock and any pending re-enable before subscribing, so only one
        // touch stream is active.
        removeZoomMovementLock()
        zoomLock = RxView.touches(binding.touchHelper).map(
            ZoomMovementLock(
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

    /**
     * Disposes only a live lock, then cancels any pending enableMovementRunnable.
     */
    private fun removeZoomMovementLock() {
        zoomLock?.run {
            if (this.isDisposed) null else this
        }?.dispose()

        handler.removeCallbacks(enableMovementRunnable)
    }

    /**
     * With fine location granted, the search-sheet button turns on follow mode and runs the
     * found-driver camera logic. Otherwise it requests the permission with 6780.
     */
    private fun setupClickListeners() {
        binding.currentLocation.setOnClickListener(LocationClickListener(this))
        binding.currentLocationSearch.setOnClickListener {
            if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                activateAutoCar = true
                checkLocationPermissionFoundDriver()
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 6780
                )
            }
        }
    }

    /**
     * Requests the current location only when the permission is held, passing true while no route
     * is drawn. It returns whether the permission is held.
     */
    internal fun checkLocationPermission(): Boolean {
        val hasPermission = hasLocationPermission(requireContext())
        if (hasPermission) {
            viewModel.requestCurrentLocation(polylineOptionsList.isEmpty())
        }
        return hasPermission
    }

    /**
     * Loads the tariff icon, removes the nearby-car entry whose tariff id list contains a value
     * equal to the approaching car's id, and then adds or moves the approaching car's marker.
     */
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
                mapGoogle?.let { map ->
                    cars.entries.find { cars -> cars.value.third.find { id -> id == it.id } != null }
                        ?.let {
                            removeCar(map, it.key)
                        }
                    addMarkIfNotExist(
                        MarkType.Car(
                            latLng = LatLng(it.latitude, it.longitude),
                            id = approachingCar.id,
                            isApproachingCar = true,
                            iconUrl = icon
                        ),
                        tariffIcon = tariffIcon
                    )
                }
            }
        }
    }

    /**
     * The approaching car keeps one marker, which is moved; other cars get a marker once, kept in
     * cars under their id.
     */
    private fun addMarkIfNotExist(mark: MarkType, tariffIcon: BitmapDescriptor) {
        // Non-car marks are ignored. An existing marker is only moved, so the icon and anchor are
        // kept.
        if (mark !is MarkType.Car) return
        val shown = if (mark.isApproachingCar) approachingCar?.second else cars[mark.id]?.first
        if (shown != null) {
            shown.position = mark.latLng
            return
        }
        // An anchor of 0.8 puts the map point near the icon's bottom, unlike the nearby-car
        // markers, which use the default anchor.
        val options = MarkerOptions().position(mark.latLng).icon(tariffIcon).anchor(0.5f, 0.8f)
        val added = mapGoogle?.addMarker(options)
        if (mark.isApproachingCar) approachingCar = Triple(mark.id, added, options)
        else cars[mark.id] = Triple(added, options, emptyList())
    }

    /**
     * Removes the entry and its marker. A missing id does nothing.
     */
    private fun removeCar(map: GoogleMap, id: Int) {
        cars.remove(id)?.first?.remove()
    }

    /**
     * Two modes, toggled by isLocation. When false, it zooms to the car at 17 and after 10 s
     * frames the route (ON_WAY) or the car and pickup. When true, it frames those at once. It
     * returns whether the location permission is held.
     */
    private fun checkLocationPermissionFoundDriver(): Boolean {
        if (activateAutoCar) initAutoCar()
        if (approachingCar?.second == null) Log.d("ZOOM", "APPROACHING CAR NULL")

        return if (hasLocationPermission(requireContext())) {
            if (!isLocation) {
                viewModel.screenState.value?.let { screenState ->
                    if (approachingCar != null && screenState is ScreenState.FoundDriver) {
                        if (approachingCar?.second != null) {
                            if (screenState.tripDetails.arrival.status == ArrivalStatus.ON_WAY.ordinal) {
                                lastClickMyLocation = false

                                Log.d("ZOOM", "animateTo8")
                                mapGoogle?.let { map ->
                                    map.animateTo(LatLng(approachingCar?.second?.position?.latitude!!, approachingCar?.second?.position?.longitude!!), 17f)
                                }

                                // Cancels the previous delayed framing, so repeated taps leave
                                // only one pending.
                                if (handlerTime != null && runnable != null) {
                                    handlerTime!!.removeCallbacks(runnable!!)
                                }
                                // after a pause, show the route together with the car
                                runnable = Runnable {
                                    val coordinates = screenState.tripDetails.coordinates
                                    if (coordinates.size >= 2) {
                                        approachingCar?.second?.position?.let { position ->
                                            setZoomWithDriver(coordinates[0].latitude, coordinates[0].longitude, coordinates[1].latitude, coordinates[1].longitude, position.latitude, position.longitude)
                                        }
                                    }
                                }
                                // A new Handler posts the framing after a 10000 ms pause.
                                handlerTime = Handler()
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
                                    approachingCar?.second?.position?.let { position ->
                                        setZoom(position.latitude, position.longitude, screenState.tripDetails.coordinates[0].latitude, screenState.tripDetails.coordinates[0].longitude)
                                    }
                                }
                                handlerTime = Handler()
                                handlerTime!!.postDelayed(runnable!!, 10000)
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
                // Same framing as above but at once, without the zoom-in step.
                viewModel.screenState.value?.let { screenState ->
                    if (approachingCar != null && screenState is ScreenState.FoundDriver) {
                        if (approachingCar?.second != null) {
                            if (screenState.tripDetails.arrival.status == ArrivalStatus.ON_WAY.ordinal) {
                                Log.d("ZOOM", "setZoomWithDriver5")
                                // Only the ON_WAY path checks for two coordinates. setZoom reads
                                // only index 0.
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

            // isLocation flips only when the permission is held, so a refused call does not change
            // the mode.
            isLocation = !isLocation
            true
        } else {
            false
        }
    }

    /**
     * Frames two points through the animateTo overload that takes resources and a point list.
     */
    internal fun setZoom(lat1: Double, lng1: Double, lat2: Double, lng2: Double) {
        val points = ArrayList<LatLng>()
        points.add(LatLng(lat1, lng1))
        points.add(LatLng(lat2, lng2))
        mapGoogle?.let {
            it.animateTo(resources, points)
        }
    }

    /**
     * Same as setZoom with a third point, used for both trip points plus the car.
     */
    internal fun setZoomWithDriver(lat1: Double, lng1: Double, lat2: Double, lng2: Double, lat3: Double, lng3: Double) {
        val points = ArrayList<LatLng>()
        points.add(LatLng(lat1, lng1))
        points.add(LatLng(lat2, lng2))
        points.add(LatLng(lat3, lng3))
        mapGoogle?.let {
            it.animateTo(resources, points)
        }
    }

    /**
     * Observers use the fragment, not viewLifecycleOwner, as owner. LiveData ignores adding an
     * observer already registered with the same owner, which is the case here because the observer
     * fields are reused.
     */
    private fun setupObservers() {
        viewModel.currentTimeRange.observe(this, currentTimeRangeObserver)
        viewModel.getCurrentLocationLiveData().observe(this, currentLocationLiveDataObserver)
        viewModel.nearbyCars.observe(this, nearbyCarsObserver)
        viewModel.screenState.observe(this, screenStateObserver)
        viewModel.networkErrors.observe(this, networkErrorsObserver)
        viewModel.progress.observe(this, progressObserver)
        viewModel.progressBlocked.observe(this, progressBlockedObserver)
        viewModel.foundDriverPolyline.observe(this, foundDriverPolylineObserver)
        viewModel.routePolyline.observe(this, routePolylineObserver)
        viewModel.approachingCar.observe(this, approachingCarObserver)
        viewModel.outOfBounds.observe(this, outOfBoundsObserver)
        viewModel.estimatedArrival.observe(this, estimatedArrivalObserver)
        viewModel.zoomTo.observe(this, zoomToObserver)
        viewModel.checkExistingOrders.observe(this, checkExistingOrdersToObserver)
        viewModel.cardsData.observe(this, cardsDataObserver)
        viewModel.carTypes.observe(this, tariffsObserver)
        viewModel.defaultEstimatePrice.observe(this, priceObserver)
        viewModel.servicesPrise.observe(this, servicesObserver)
        timePickerDialog.time.observe(this, timePickerTimeObserver)
        pickPorchBottomSheetDialog.text.observe(this, pickPorchTextObserver)
    }

    /**
     * Builds every dialog and sheet fresh for each view and wires their callbacks. The small
     * sheets report into bottomSheetFragment, and the time sheet sets "now" or a future time.
     */
    private fun setupDialogs() {
        // The address list's results are observed with viewLifecycleOwner, so the observer ends
        // with the view.
        editAddressListBottomSheetDialog = EditAddressListBottomSheetDialog(requireContext())
            .apply { getAddresses().observe(viewLifecycleOwner, editAddressListObserver) }
        pickPorchBottomSheetDialog =
            PickPorchBottomSheetDialog(requireActivity(),
                ::addMarginToServicesSheet,
                ::removeMarginToServicesSheet,this::doneCallback)
        // Opens the app's details screen in the system settings, then closes the dialog.
        needPermissionDialog =
            AlertDialog.Builder(requireContext()).setMessage(R.string.need_permission)
                .setPositiveButton(R.string.go_to_settings)
                { di, _ ->
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                        startActivity(this)
                    }
                    di.dismiss()
                }.create()
        timePickerDialog = TimePickerDialogFragment()
        commentForDriverDialog = CommentForDriverDialog(
            requireActivity(),
            ::addMarginToServicesSheet,
            ::removeMarginToServicesSheet,this::doneCallback
        )

        bottomSheetFragment = RefinementsBottomSheetDialogFragmentTest()
        bottomDescribeFragment = DescribeCarTypeBottomSheetFragment()
        bottomPortersFragment = ChoicePortersBottomSheetFragment()
        bottomCommentFragment = AddCommentForDriverBottomSheetFragment()
        bottomNameAndPhoneFragment = AddNameAndPhoneBottomSheetFragment()
        bottomTimeFragment = TimePikerBottomSheetFragment()

        // The name sheet can launch the contact picker. A picked contact returns through
        // onActivityResult and is forwarded into the refinements sheet.
        bottomNameAndPhoneFragment.bottom = object: AddNameAndPhoneBottomSheetFragment.OnContact{
            override fun onPickContact() {
                pickContact()
            }

            override fun addContactData(name: String, phone: String) {
                bottomSheetFragment.addContactData(name, phone)
            }
        }

        // "Now" also shows the notice dialog. A future time goes straight to setOrderTime without
        // the checks in handlePickedTime.
        bottomTimeFragment.bottom = object : TimePikerBottomSheetFragment.TimeBottom{
            override fun setOrderNow() {
                setOrderForNow()
                forNowDialog.show()
            }

            override fun setOrderFuture(time: Long) {
                setOrderTime(time)
            }
        }

        // Delegates BottomCarType to BottomCarTypeListener and overrides only sendTypeOfCat, which
        // writes name, description and type, joined by spaces, as the comment.
        bottomDescribeFragment.bottom = object : DescribeCarTypeBottomSheetFragment.BottomCarType by BottomCarTypeListener(this) {
            override fun sendTypeOfCat(nameCar: String, desc: String, type: String) {
                bottomSheetFragment.setComment("$nameCar $desc $type")
            }
        }

        bottomSheetFragment.bottom = BottomSheetCallbacks(this)

        bottomPortersFragment.bottom = object : ChoicePortersBottomSheetFragment.PorterBottom{
            override fun onCountPorters(count: Int, time: String) {
                bottomSheetFragment.setCountPorters(count, time)
            }
        }

        bottomCommentFragment.bottom = object : AddCommentForDriverBottomSheetFragment.CommentBottom{
            override fun onComment(comment: String) {
                bottomSheetFragment.setComment(comment)
            }
        }

    }

    /**
     * Copies each DefTariff field by field into a Tariff, passing 0 as the second constructor
     * argument.
     */
    internal fun mapperToCarTariff(items: List<DefTariff>): List<Tariff> = items.map { tariff ->
        Tariff(
            tariff.id,
            0,
            nameTariff = tariff.nameTariff,
            description = tariff.description,
            feature = tariff.feature,
            price = tariff.price,
            calculatePrice = tariff.calculatePrice,
            logo = tariff.logo,
            icon = tariff.icon,
            totalPrice = tariff.totalPrice,
            friendName = tariff.friendName,
            friendPhone = tariff.friendPhone,
            comment = tariff.comment,
            time = tariff.time,
            orderTime = tariff.orderTime,
            countPorters = tariff.countPorters,
            settingsOrder = tariff.settingsOrder,
            portersTime = tariff.portersTime,
            isCheckAnimal = tariff.isCheckAnimal,
            isCheckedFriend = tariff.isCheckedFriend,
            isCheckedTime = tariff.isCheckedTime,
            isCheckedComment = tariff.isCheckedComment,
            isCheckedBody = tariff.isCheckedBody,
            isCheckedPorter = tariff.isCheckedPorter,
            isCheckedGarbage = tariff.isCheckedGarbage
        )
    }

    /**
     * Adapter and tariffsCar share the same Tariff objects, because toMutableList copies only the
     * list.
     */
    private fun setActualTariff(tariff: List<Tariff>) {
        tariffAdapter.setData(tariff)
        tariffsCar = tariff.toMutableList()
    }


    private fun setServicesPrice(services: List<ServicePrice>) {
        servicePrice = services.toMutableList()
    }

    /**
     * Navigates through the view model to the place picker fragment with the field to fill and the
     * mode.
     */
    private fun startPlacePickerActivity(focus: Focus, state: ModifyDestinationState) {
        viewModel.navigateToPlacePickerFragment(
            state, focus
        )
    }

    /**
     * With no destinations the picker opens in ADD_NEW, otherwise in MODIFY_EXISTING, in both
     * cases focused on the pickup field.
     */
    private fun modifyFromAddress() {
        if (viewModel.getScreenStateDestination().isEmpty()) startPlacePickerActivity(
            Focus.FROM,
            ADD_NEW
        )
        else startPlacePickerActivity(Focus.FROM, MODIFY_EXISTING)
    }

    private fun modifyExistingToAddress() = startPlacePickerActivity(Focus.TO, MODIFY_EXISTING)

    private fun addNewToAddress() = startPlacePickerActivity(Focus.TO, ADD_NEW)


    /**
     * The request goes through the activity, so the result is delivered to the activity's
     * onRequestPermissionsResult.
     */
    private fun attemptEnableMyLocation() {
        if (arePermissionsGranted(permissions)) {
            checkLocationPermission()
        } else {
            ActivityCompat.requestPermissions(activity as Activity, permissions, 6780)
        }

    }

    /**
     * getButton returns a button only after show(), which is why the colour is set afterwards.
     */
    private fun showClearFormDialog() {
        clearFormDialog.show()
        clearFormDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_dark))
    }


    /**
     * Passed to the porch and comment dialogs. While they are open, the order sheet gets 8dp side
     * margins unless it is expanded, and the location button hides. removeMarginToServicesSheet
     * undoes both.
     */
    @Suppress("MagicNumber")
    private fun addMarginToServicesSheet() {
        if (!viewModel.isBottomSheetExpanded) {
            TransitionManager.beginDelayedTransition(binding.orderSheet.container)
            binding.orderSheet.container.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = (8 * Resources.getSystem().displayMetrics.density).toInt()
                params.marginEnd = (8 * Resources.getSystem().displayMetrics.density).toInt()
                layoutParams = params
            }
        }
        binding.currentLocation.visibility = View.GONE
    }

    private fun removeMarginToServicesSheet() {
        if (!viewModel.isBottomSheetExpanded) {
            TransitionManager.beginDelayedTransition(binding.orderSheet.container)
            binding.orderSheet.container.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = 0
                params.marginEnd = 0
                layoutParams = params
            }
        }
        binding.currentLocation.visibility = View.VISIBLE
    }



    /**
     * maxTime is passed fresh on each show, so the picker uses the latest range from setTimeRange.
     */
    internal fun createAndShowDatePicker() {
        bottomTimeFragment.arguments = Bundle().apply {
            putLong("max_time_arg", maxTime)
        }
        bottomTimeFragment.show(parentFragmentManager, "TimePikerBottomSheetFragment")
    }

    /**
     * The result returns through onActivityResult with request code 1. If no app handles the
     * intent, only a debug log is written.
     */
    private fun pickContact() {
        try {
            val contactPickerIntent = Intent(
                Intent.ACTION_PICK, CalendarContract.CONTENT_URI
            ).apply { type = "vnd.android.cursor.dir/phone_v2" }
            startActivityForResult(contactPickerIntent, 1)
        } catch (e: ActivityNotFoundException) {
            Timber.d("Didn't find an app to handle CONTACTS ${e.message}")
        }
    }

    /**
     * Builds the pickup text from title, subtitle, street and porch, then moves the camera there,
     * unless the camera is already there or a route is shown, zooming to at least 15.
     */
    private fun updateFromLocation(fromLocation: MapAddress?, animate: Boolean) =
        fromLocation?.let {

            // A title equal to the subtitle's first comma part uses the subtitle alone. For
            // example, "Park" with "Park, Centre" shows "Park, Centre". A title with a null
            // subtitle makes the !! throw.
            val fromLocationText =
                // With neither title nor subtitle (a favourite, a repeated trip) the street is the address.
                if (it.title.isNullOrEmpty() && it.subtitle.isNullOrEmpty()) (
                        if (!it.porch.isNullOrEmpty()) it.street + getString(R.string.porch_prefix) + " " + it.porch else it.street
                        )
                else if (it.title == it.subtitle!!.split(", ").first()) (
                        if (!it.porch.isNullOrEmpty()) it.subtitle + getString(R.string.porch_prefix) + " " + it.porch else it.subtitle
                        )
                else (
                        // The city name alone is not shown next to the title
                        if ((it.subtitle != "Сумы") && (it.subtitle != "Суми") && (it.subtitle != "Sumy"))
                            (if (!it.porch.isNullOrEmpty()) it.title + ", " + it.subtitle + getString(
                                R.string.porch_prefix
                            ) + " " + it.porch else it.title + ", " + it.subtitle)
                        else (if (!it.porch.isNullOrEmpty()) it.title + getString(R.string.porch_prefix) + " " + it.porch else it.title))
            binding.orderSheet.from.text = fromLocationText


            val curLatLng = LatLng(it.latitude, it.longitude)

            // Comparing with the camera target skips an animation when the camera already sits on
            // the point.
            if (curLatLng != mapGoogle?.cameraPosition?.target
            ) {
                mapGoogle?.apply {
                    // return@apply leaves only this block. The text above has already been set.
                    if (polylineOptionsList.isNotEmpty()) return@apply
                    val tempZoom =
                        if (this.cameraPosition.zoom < 15f) 15f else this.cameraPosition.zoom
                    App.instance.location = curLatLng
                    Log.d("ZOOM", "animateTo14")
                    animateTo(curLatLng, tempZoom)
                }
            }
        }

    /**
     * Stores the tariffs and payment method, and writes each total into the matching Tariff's
     * price string. After 100 ms, it scrolls to the selected tariff and hands the prices to the
     * adapter.
     */
    private fun handlePrice(carTariff : CarTariff)
    {
        defaultPrice = carTariff.tariffs.toMutableList()
        paymentMethod = carTariff.paymentMethod
        carTariff.tariffs.forEach { tariffCar ->
            tariffsCar.firstOrNull { it.id == tariffCar.id }?.price = tariffCar.totalPrice.toString()
        }

        Handler().postDelayed({
            binding.orderSheet.rvTariffs.scrollToPosition(selecktitem)
            tariffAdapter.setListPrice(defaultPrice)
        },100)
    }
    /**
     * Clears every tariff's settings and the route, then sets the destination text, the add button
     * and currentDestinationState by count: none, one, two to four, or five and more. Finally it
     * requests a route when there is one.
     */
    private fun updateFinishLocations(finishLocations: List<MapAddress>) {
        setDefaultData()
        tariffAdapter.update()
        clearPolyline()

        binding.orderSheet.apply {
            when {
                // With no destination, the text is blank, or "in town" when the view model says
                // so. The centre pin is shown again in both cases.
                finishLocations.isEmpty() && !viewModel.isInTown() -> {
                    addAnotherAddress.disappear()
                    viewModel.currentDestinationState = DestinationState.ADD_NEW
                    to.text = ""
                    isVisibleUserLocationMarker(true)
                }
                finishLocations.isEmpty() && viewModel.isInTown() -> {
                    addAnotherAddress.disappear()
                    to.text = getString(R.string.in_town)

                    viewModel.currentDestinationState = DestinationState.ADD_NEW
                    isVisibleUserLocationMarker(true)
                }

                finishLocations.size == 1 -> {
                    val to = (finishLocations.last())
                    // A full address (street name, title and subtitle) follows the same title and
                    // subtitle rules as the pickup. Otherwise the street alone is shown.
                    val text =

                        if (!to.streetName.isNullOrEmpty() && !to.title.isNullOrEmpty() && !to.subtitle.isNullOrEmpty()) (
                                if (to.title == to.subtitle!!.split(", ").first()) (
                                        if (!to.porch.isNullOrEmpty()) to.subtitle + getString(R.string.porch_prefix) + " " + to.porch else to.subtitle
                                        )
                                else (
                                        // The city name alone is not shown next to the title
                                        if (((to.subtitle != "Сумы") && (to.subtitle != "Суми") && (to.subtitle!="Sumy")))
                                            (if (!to.porch.isNullOrEmpty()) to.title + ", " + to.subtitle + getString(
                                                R.string.porch_prefix
                                            ) + " " + to.porch else to.title + ", " + to.subtitle)
                                        else (if (!to.porch.isNullOrEmpty()) to.title + getString(R.string.porch_prefix) + " " + to.porch else to.title)
                                        )
                                )

                        else to.street


                    binding.orderSheet.to.text = text
                    addAnotherAddress.show()
                    viewModel.currentDestinationState = DestinationState.MODIFY_EXISTING
                }
                finishLocations.size in 2..4 -> {
                    binding.orderSheet.to.text =
                        getString(R.string.n_locations, finishLocations.size)
                    addAnotherAddress.show()
                    viewModel.currentDestinationState = DestinationState.SHOW_DIALOG
                }
                finishLocations.size >= 5 -> {
                    binding.orderSheet.to.text =
                        getString(R.string.n_locations, finishLocations.size)
                    addAnotherAddress.disappear()
                    viewModel.currentDestinationState = DestinationState.SHOW_DIALOG
                }

            }
            // With five or more stops, favourites fade to half opacity and stop taking clicks, and
            // the add button is hidden.
            favoritesTo.apply {
                alpha = if (finishLocations.size >= 5) 0.5f else 1f
                isClickable = finishLocations.size < 5
            }
        }

        viewModel.screenState.value?.let { state ->
            val points = arrayListOf<MapAddress>()
            if (state is ScreenState.Order) {
                state.origin?.let {
                    points.add(it)
                    points.addAll(state.destination)
                }
            }
            // A route needs the origin plus at least one destination. Otherwise the view model's
            // route listeners are cleared.
            if (points.size >= 2 && finishLocations.isNotEmpty()) {
                viewModel.requestDirectionsListMapAddress(points)
            }else if (points.size < 2 || finishLocations.isEmpty()) {
                viewModel.clearPolylineListeners()
            }
        }
    }

    private fun disposeOrderClick() {
        orderClick?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Fills the found-driver sheet for a hub driver: photo, name, rating, car and plate. It builds
     * the cancel model and wires cancel, message and call. Nothing is filled without a driver, and
     * cancel is not wired without a car.
     */
    fun showHub(trip: NewTrip) {
        binding.foundDriverSheet.apply {
            trapezoid.show()
            driverCar.show()
            hub.show()
            trip.driver?.let { driver ->
                Glide.with(driverPhoto).load(driver.image)
                    .apply(RequestOptions().placeholder(R.drawable.driver)).into(driverPhoto)
                driverName.text = driver.name
                // A rating that is null, zero or negative hides the rating view.
                val rating = driver.rating?.takeIf { it > 0 }
                if (rating != null) {
                    driverRating.text = driver.rating.toString()
                    this.rating.show()
                } else this.rating.disappear()

                trip.car?.let { car ->
                    val carDescription =
                        getString(R.string.car_description, car.brand, car.model, car.color)
                    Glide.with(this@MapFragment).load(trip.car?.bigImage)
                        .apply(RequestOptions().placeholder(R.drawable.bg_no_car_placeholder))
                        .into(driverCar)
                    this.carDescription.text = carDescription
                    carNumber.text = car.number

                    val model = CancelOrderDataModel(
                        orderId = trip.id,
                        reasonsStatus = ArrivalStatus.fromInt(trip.arrival.status),
                        driver = com.lorrodex.presentation.cancelorder.Driver(
                            HubDriver(
                                driverName = driver.name,
                                driverRating = driver.rating,
                                carDescription = carDescription,
                                carNumber = car.number,
                                carPhoto = driver.image
                            ),
                            isEvos = false
                        )
                    )
                    viewModel.setCancelOrderModel(model)

                    disposeOrderClick()
                    // Cancel taps are throttled to one per 10 s, and the previous click
                    // subscription is disposed first.
                    orderClick = RxView.clicks(binding.foundDriverSheet.order)
                        .throttleFirst(10, TimeUnit.SECONDS)
                        .subscribeBy(onError = {
                        }, onNext = CancelOrderCallback(model, driver, this, this@MapFragment, trip))
                }

                driverMessage.setOnClickListener(ViberOrSmsClickListener(driver, this, this@MapFragment, trip))

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                driverCall.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_DIAL).apply {
                        data = "tel:${driver.phone}".toUri()
                    })
                }
            }
        }
    }

    /**
     * Shows the simpler sheet: car views hidden, a placeholder photo, and the formatted info as
     * the name. A call opens the dialer and reports a phone-call help time.
     */
    internal fun showEvos(trip: NewTrip) = with(binding.foundDriverSheet) {
        trapezoid.hide()
        driverCar.hide()
        hub.disappear()
        Glide.with(driverPhoto).load(R.drawable.ic_evos_placeholder).into(driverPhoto)
        driverName.text = trip.evos?.formattedInfo
        val phone = trip.evos?.phone
        if (phone != null) {
            binding.foundDriverSheet.driverCall.setOnClickListener {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:${trip.evos?.phone}")
                startActivity(callIntent)
                viewModel.sendHelpTime(trip.id, CommunicationType.PHONE_CALL)
            }
        } else {
            Timber.e(IllegalArgumentException("Invalid evos phone"))
        }
        // Without evos data, neither the cancel model nor the cancel button subscription is set.
        val evos = trip.evos
        if (evos != null) {
            val dataModel = CancelOrderDataModel(
                trip.id,
                ArrivalStatus.fromInt(trip.arrival.status),
                Driver(
                    evosDriver = EvosDriver(
                        evos.formattedInfo.orEmpty()
                    ),
                    isEvos = true
                )
            )
            viewModel.setCancelOrderModel(dataModel)
            disposeOrderClick()
            // Taps within 10 seconds of the first are dropped, so a double tap opens
            // the cancel screen only once per window. disposeOrderClick() runs first because
            // showEvos can run again for the same sheet.
            orderClick = RxView.clicks(binding.foundDriverSheet.order).throttleFirst(
                10, TimeUnit.SECONDS
            ).subscribeBy(
                onError = { Timber.e(it) },
                onNext = CancelOrderAction(dataModel, this@MapFragment, trip)
            )
        }
    }

    /**
     * true shows progress and disables the order button. false hides progress and enables it.
     */
    private fun blockOrderSheet(block: Boolean) {
        if (block) {
            showProgress()
        } else {
            hideProgress()
        }
        binding.orderSheet.order.isEnabled = block.not()
    }

    // Only an order screen needs a pickup point; every other state passes.
    private fun validateFields(): Boolean {
        return when (val value = viewModel.screenState.value) {
            is ScreenState.Order -> {
                value.origin != null
            }
            else -> {
                true
            }
        }
    }


    private fun restoreOrderSheetState() {}

    /**
     * Blocks the order sheet until switchLayoutState or handleNetworkErrors unblocks it. Disabled
     * GPS only shows a toast and does not stop the order.
     */
    private fun makeTaxiCall(isMakeCall: Boolean) {
        blockOrderSheet(block = true)
        if (!isGPSEnabled(requireContext())) {
            Toast.makeText(
                requireContext(),
                R.string.gps_is_disabled, Toast.LENGTH_SHORT
            )
                .show()
        }

            if(validateFields()) {
                // Blank values are sent as null. tariffsCar[selecktitem] throws
                // IndexOutOfBoundsException when the tariff list is empty.
                val orderForFriendName = tariffsCar[selecktitem].friendName?.toString().let {

                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        null
                    }
                }
                // The phone also loses all spaces. For example, "050 123 45 67" is sent as
                // "0501234567".
                val orderForFriendPhone = tariffsCar[selecktitem].friendPhone?.toString().let {

                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        null
                    }
                }?.replace(" ", "")


                val comment = tariffsCar[selecktitem].comment?.toString().let {

                    if (!it.isNullOrBlank()) {
                        it
                    } else {
                        null
                    }
                }

                viewModel.makeTaxiCall(orderForFriendName, orderForFriendPhone, comment, isMakeCall)
            }
    }

    private fun Message.ApproachingCar.toLatLng() = LatLng(latitude, longitude)

    /**
     * Sets "now" on the view model and shows it in the refinements sheet.
     */
    internal fun setOrderForNow() {
        viewModel.orderTime = OrderTime.ForNow
        bottomSheetFragment.displayForNow()
    }

    internal fun setOrderTime(futureTime: Long) {
        viewModel.orderTime = OrderTime.Deferred(futureTime)
        bottomSheetFragment.displayDeferred(futureTime)
    }

    /**
     * Also requests the current location again when the permission is held, which refills the
     * pickup.
     */
    private fun clearForm() {
        binding.orderSheet.from.text = ""

        viewModel.destination = emptyList()
        viewModel.paymentMethod = viewModel.initialPaymentMethod
        viewModel.orderTime = OrderTime.ForNow
        checkLocationPermission()
    }

    private fun displayForNow() {
        bottomSheetFragment.displayForNow()
    }

    private fun displayDeferred(time: Long) {
        bottomSheetFragment.displayDeferred(time)
    }

    private fun showEstimatedPrice() {
        val currentOrder = viewModel.screenState.value as? ScreenState.Order
    }

    /**
     * Sets the price text, in the bonus form for the WITH_BONUS types, and the icon: the cash
     * icon, or the card icon chosen by payment.cardType.
     */
    internal fun setPrice(paymentType: PaymentType, payment: EstimatedPayment, textView: TextView, bonusValue: Int, imageView: ImageView) {
        when (paymentType) {
            PaymentType.CASH -> {
                textView.text =
                    getString(R.string.order_price, bonusValue)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash))
            }
            PaymentType.CASH_WITH_BONUS -> {
                textView.text =
                    getString(R.string.order_price_with_bonus, bonusValue)
                imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_cash))
            }
            PaymentType.CARD -> {
                Timber.d("cardPri: CARD - $payment")
                Timber.d("cardPri: CARD - $payment.cardType")
                textView.text = getString(R.string.order_price, bonusValue)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), when (payment.cardType) {
                            0 -> {
                                R.drawable.ic_visa
                            }

                            1 -> {
                                R.drawable.ic_mastercard
                            }
                            else -> {
                                R.drawable.ic_green_card
                            }
                        }
                    )
                )
            }
            PaymentType.CARD_WITH_BONUS -> {

                Timber.d("cardPri: CARD_WITH_BONUS -  $payment")
                Timber.d("cardPri: CARD_WITH_BONUS -  $payment.cardType")


                textView.text = getString(R.string.order_price_with_bonus, bonusValue)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), when (payment.cardType) {
                            0 -> {
                                R.drawable.ic_visa
                            }
                            1 -> {
                                R.drawable.ic_mastercard
                            }
                            else -> {
                                R.drawable.ic_green_card
                            }
                        }
                    )
                )

            }
            else -> {
            }
        }
    }

    /**
     * Sets only the text, in the bonus form for the WITH_BONUS types. The icon keeps its image.
     */
    private fun setPrice(paymentType: PaymentType, textView: TextView, price: Int, icon: ImageView) {
        when (paymentType) {
            PaymentType.CASH -> {
                textView.text = getString(R.string.order_price, price)
            }
            PaymentType.CASH_WITH_BONUS -> {
                textView.text = getString(R.string.order_price_with_bonus, price)
            }
            PaymentType.CARD -> {
                textView.text = getString(R.string.order_price, price)
            }
            PaymentType.CARD_WITH_BONUS -> {
                textView.text = getString(R.string.order_price_with_bonus, price)
            }
            else -> {
            }
        }
    }

    /**
     * Play in-app review. A successful request launches the flow, and doneCallback runs when the
     * launch completes or when the request fails.
     */
    private fun requestReviewFlow(activity:Activity) {
        val manager = ReviewManagerFactory.create(activity)
        Log.d("REVIEW", "requestReviewFlow: flow active")
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo).addOnFailureListener {
                    Timber.e(it)
                }.addOnCompleteListener {
                    doneCallback("event")
                }
            } else {
                doneCallback("event")
            }
        }
    }

    private fun doneCallback(s: String) {
        //TODO implement
    }
}

/**
 * Converts a trip coordinate to a Maps LatLng for markers and camera calls.
 */
internal fun TripCoordinate.getCoordinates() = LatLng(latitude, longitude)

internal fun Coordinate.toLatLng() = LatLng(latitude, longitude)

/**
 * The preliminary-order dialog's buttons: OK keeps the picked time and, with "never show" checked,
 * skips the dialog from then on; cancel only closes it.
 */
internal fun preliminaryOrderOkListener(binding: CheckboxDialogBinding, fragment: MapFragment) =
    View.OnClickListener {
        // The flag is written through the binding's vm, which was set when the dialog was built,
        // and then the stored tempOrderTime is applied.
        binding.vm?.shouldSkipPreliminaryDialog = binding.neverShow.isChecked
        fragment.setOrderTime(fragment.tempOrderTime)
        fragment.preliminaryOrderDialog.dismiss()
    }

internal fun preliminaryOrderCancelListener(binding: CheckboxDialogBinding, fragment: MapFragment) =
    View.OnClickListener { fragment.preliminaryOrderDialog.dismiss() }
