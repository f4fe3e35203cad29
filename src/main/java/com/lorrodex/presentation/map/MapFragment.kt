package com.lorrodex.presentation.map

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorrodex.R
import com.lorrodex.common.Utils
import com.lorrodex.common.data.car.CarType
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.databinding.MapFragmentBinding
import com.lorrodex.network.HubException
import com.lorrodex.network.Message
import com.lorrodex.network.responses.CarTariff
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.presentation.base.BaseFragment
import com.lorrodex.presentation.custom.IconGenerator
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.PolylineType
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.editaddressesdialog.EditAddressListBottomSheetDialog
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.map.list.TariffAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.ArrayList
import java.util.EnumMap
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

class MapFragment : BaseFragment(), OnMapReadyCallback,
    GoogleMap.OnCameraMoveListener,GoogleMap.OnCameraIdleListener {

    companion object {
        private const val MAP_DATA_KEY = "MAP_DATA_KEY"
        private const val ORDER_CLICK_DELAY = 500L
        private const val PICK_CONTACT_REQUEST_CODE = 1
        private const val REQUEST_LOCATION_PERMISSION = 6780

        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")

        fun newInstance(state: ScreenState): MapFragment {
            val fragment = MapFragment()
            val bundle = Bundle()
            // The cast throws if the given ScreenState is not Serializable. The state is read back
            // under MAP_DATA_KEY.
            bundle.putSerializable(MAP_DATA_KEY, state as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    internal lateinit var viewModel: MapViewModel
    internal lateinit var binding: MapFragmentBinding

    @Inject
    lateinit var iconFactory: IconGenerator

    internal var carsCount: MutableLiveData<Int>? = null
    private var markerGoogle: Marker? = null
    internal var markerPlace: Marker? = null
    internal var estimatedArrivalMarker: Marker? = null
    internal var tariffsCar: List<Tariff>? = null
    private var servicePrice: List<ServicePrice>? = null
    private var handlerTime: Handler? = null
    private var runnable: Runnable? = null
    internal val tariffAdapter = TariffAdapter(this::carTypeSelected)
    internal lateinit var foundDriverSheet : BottomSheetBehavior<ConstraintLayout>

    private var disposable: CompositeDisposable? = null
    private var isAutoCarActive = false
    private var activateAutoCar = false
    private var lastClickMyLocation = false
    private var lastCoordinate : LatLng? = null

    private var orderForFriendName : String? = null
    private var orderForFriendPhone : String? = null
    private var comment : String? = null

    private var addPhoneFriendDialog : AddPhoneFriendDialog? = null
    private var commentForDriverDialog : CommentForDriverDialog? = null
    private var timePickerDialog : TimePickerDialogFragment? = null
    private var pickPorchBottomSheetDialog : PickPorchBottomSheetDialog? = null
    private var editAddressListBottomSheetDialog : EditAddressListBottomSheetDialog? = null

    private var needPermissionDialog : AlertDialog? = null

    // bottoms
    private var searchSheetBehavior : BottomSheetBehavior<ConstraintLayout>? = null
    internal var bottomSheetFragment : RefinementsBottomSheetDialogFragmentTest? = null
    internal var bottomCommentFragment : AddCommentForDriverBottomSheetFragment? = null
    internal var bottomNameAndPhoneFragment : AddNameAndPhoneBottomSheetFragment? = null
    internal var bottomDescribeFragment : DescribeCarTypeBottomSheetFragment? = null
    internal var bottomPortersFragment : ChoicePortersBottomSheetFragment? = null
    private var bottomTimeFragment : TimePikerBottomSheetFragment? = null

    private var timeLocal = 0L
    internal var isGpsEnabled: Boolean = false
    private var isLocation: Boolean = false
    private var expandedPeekHeight = 0
    internal var negativeOffset: Float = 0.toFloat()
    internal var positiveOffset: Float = 0.toFloat()

    override fun getLayoutId() = R.layout.map_fragment

    /**
     * These descriptors use context!!, so each must first be read while the fragment is attached.
     */
    private val carDescriptor: BitmapDescriptor by lazy {
        val size = resources.getDimensionPixelSize(R.dimen.car_size)
        bitmapDescriptorFromVector(context!!, R.drawable.ic_pin, size, size)
    }
    private val intermediateDescriptor: BitmapDescriptor by lazy {
        val size = resources.getDimensionPixelSize(R.dimen.intermediate_size)
        bitmapDescriptorFromVector(context!!, R.drawable.ic_circle_dark_24dp, size, size)
    }
    private val finishDescriptor: BitmapDescriptor by lazy {
        val size = resources.getDimensionPixelSize(R.dimen.finish_size)
        bitmapDescriptorFromVector(context!!, R.drawable.ic_marker_dark_base_24dp, size, size)
    }
    private val defaultDescriptor: BitmapDescriptor by lazy {
        val size = resources.getDimensionPixelSize(R.dimen.default_marker_size)
        bitmapDescriptorFromVector(context!!, R.drawable.markerdefault, size, size)
    }

    internal var polylineOptionsList: EnumMap<PolylineType, Polyline>? = null

    private var marker: Marker? = null
    internal var tempTimeResult: Pair<Int, Int>? = null
    private var pickedDate: Triple<Int, Int, Int>? = null
    private var defaultPrice: List<CarType> = ArrayList()
    private var paymentMethod = 1
    private var minTime = Utils.getCurrentTimeInMillis()
    private var maxTime: Long = 0

    internal var isEvos = false

    private var compositeDisposable = CompositeDisposable()
    internal var disposableTimer: Disposable? = null
    internal var disposeTimer: Disposable? = null
    internal var intervalDisposable: Disposable? = null
    internal var searchCarDisposable: Disposable? = null
    internal var timerRecommendRaisingPriceCompositeDisposable: Disposable? = null
    private var orderClick: Disposable? = null
    private var zoomLock: Disposable? = null
    internal var tempOrderTime: Long = 0
    internal val handler = Handler()
    /**
     * Keyed by car id. Each value holds the map marker, its options and the car's priceNoFromMap,
     * if any.
     */
    internal var cars: MutableMap<Int, Triple<Marker, MarkerOptions, List<Int>>> = mutableMapOf()
    /**
     * Holds the car id, its marker and its options.
     */
    internal var approachingCar: Triple<Int, Marker, MarkerOptions>? = null
    internal var selecktitem: Int = 0

    internal var tariffId: Int = 0

    internal var smallMargin = 0

    private var disposableCar: Disposable? = null
    /**
     * This runnable detaches the camera move listener, shows the pickup marker again and expands
     * the bottom sheet.
     */
    internal val enableMovementRunnable = object : Runnable {
        override fun run() {
            mapGoogle?.setOnCameraMoveListener(null)
            binding.pickupMarker.show()
            expandBottomSheet()
        }
    }

    internal var mapGoogle: GoogleMap? = null
    internal var mapReadyCallback: ((GoogleMap) -> Unit)? = null
    internal var disposableMap: CompositeDisposable? = null
    private var polylineMarkerList: ArrayList<Marker>? = null

    private var servicesAdapter: ServicesAdapter? = null

    /**
     * The dialogs are built on first use with the context current at that moment, then reused.
     */
    private val invalidTimeDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.incorrectTime))
            .setPositiveButton(resources.getString(R.string.ok)) { _, _ -> }
            .create()
    }

    private val clearFormDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.reset))
            .setMessage(R.string.reset_order_fields)
            .setPositiveButton(R.string.delete_data) { _, _ ->
                viewModel.onClearFormConfirmed()
                // After the form is cleared, the search sheet is hidden as well.
                searchSheetBehavior?.hide()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }

    private val forNowDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.order_for_now))
            .setMessage(R.string.order_confirmation)
            .setPositiveButton(R.string.yes) { _, _ ->

                fireLog(Pair(Events.SERVICE_OPTION_CHANGED, mapOf(Pair(Params.PAYMENT_TYPE,"ON_THE_WAY"))))

                // A zero time marks this as an immediate order. It reaches createOrder as the
                // string "0".
                tempOrderTime = 0L
                // With auto car active a fixed tariff id of 100 replaces the selection. Otherwise
                // a null tariff list yields 0. When the list is present, selecktitem must be a
                // valid index or get() throws.
                tariffId = if (activateAutoCar) 100 else tariffsCar?.get(selecktitem)?.Id ?: 0

                fireLog(Pair(Events.SEARCH_DRIVER,
                    mapOf(
                        Pair(Constants.TIME_TYPE,Params.NOW_TIME),
                        Pair(Params.TARIFF_NAME,tariffsCar?.get(selecktitem)?.title),
                        Params.OPTIONS to "диспетчер",
                        Pair(Params.LATLNG,mapOf(Pair(Params.LATITUDE,mapGoogle!!.projection.fromScreenLocation(Point(Utils.getWidth(requireContext()) / 2, Utils.getHeight(requireContext()) / 2))?.latitude ?: "0"),
                            Pair(Params.LONGITUDE,mapGoogle!!.projection.fromScreenLocation(Point(Utils.getWidth(requireContext()) / 2, Utils.getHeight(requireContext()) / 2))?.longitude ?: "0")))
                    )))

                // This only logs the error. createOrder below still runs with paymentMethod -2.
                if (paymentMethod == -2)
                    fireLog(Pair(Events.SEARCH_DRIVER_ERROR,
                        mapOf(Pair("error","Карта не была выбрана"),
                            Pair("error_text","Не удалось создать заказ"))))

                viewModel.createOrder(
                    tariffId,
                    paymentMethod,
                    tempOrderTime.toString(),
                    pickedDate,
                    0,
                    mutableListOf(),
                    lastLocation,
                    arrayListOf<Address>().apply { add(binding.pickupAddress?.text.toString()) })
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
            .create()
    }

    private val preliminaryOrderDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(resources.getString(R.string.prel_order))
            .setMessage(R.string.order_confirmation)
            .setPositiveButton(R.string.yes) { _, _ ->

                fireLog(Pair(Events.SERVICE_OPTION_CHANGED, mapOf(Pair(Params.PAYMENT_TYPE,"PRELIMINARY"), Pair("date","${tempOrderTime.millisToDate(DateTimeFormat.BASE_DATE_FORMAT)},${tempOrderTime.millisToDate(DateTimeFormat.BASE_TIME_FORMAT)}"))))

                // Unlike the immediate order, tempOrderTime is kept here so the picked time goes
                // to createOrder.
                tariffId = if (activateAutoCar) 100 else tariffsCar?.get(selecktitem)?.Id
                    ?: 0
                binding.timeButton.isEnabled = true
                viewModel.createOrder(
                    tariffId,
                    paymentMethod,
                    tempOrderTime.toString(),
                    pickedDate,
                    0,
                    mutableListOf(),
                    lastLocation,
                    arrayListOf<Address>().apply { add(binding.pickupAddress?.text.toString()) })

                // Here the search event is logged after createOrder. The immediate-order dialog
                // logs it before.
                fireLog(Pair(Events.SEARCH_DRIVER,
                    mapOf(
                        Pair(Constants.TIME_TYPE,"${tempOrderTime.millisToDate(DateTimeFormat.BASE_DATE_FORMAT)},${tempOrderTime.millisToDate(DateTimeFormat.BASE_TIME_FORMAT)}"),
                        Pair(Params.TARIFF_NAME,tariffsCar?.get(selecktitem)?.title),
                        Params.OPTIONS to "диспетчер",
                        Pair(Params.LATLNG,mapOf(Pair(Params.LATITUDE,mapGoogle!!.projection.fromScreenLocation(Point(Utils.getWidth(requireContext()) / 2, Utils.getHeight(requireContext()) / 2))?.latitude ?: "0"),
                            Pair(Params.LONGITUDE,mapGoogle!!.projection.fromScreenLocation(Point(Utils.getWidth(requireContext()) / 2, Utils.getHeight(requireContext()) / 2))?.longitude ?: "0")))
                    )))

                if (paymentMethod == -2)
                    fireLog(Pair(Events.SEARCH_DRIVER_ERROR,
                        mapOf(Pair("error","Карта не была выбрана"),
                            Pair("error_text","Не удалось создать заказ"))))
            }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .create()
    }

    private val tripWasCanceledDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(R.string.order)
            .setMessage(R.string.trip_was_canceled)
            .setNeutralButton(R.string.ok) { _, _ -> }
            .create()
    }

    private val tripWasCanceledAndStartFoundDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(R.string.you_trip)
            .setMessage(R.string.trip_was_canceled_and_start_found)
            .setNeutralButton(R.string.ok) { _, _ -> }
            .create()
    }

    private val orderFailedDialog by lazy {
        AlertDialog.Builder(context)
            .setTitle(R.string.order)
            .setMessage(R.string.failied_to_cancel_order)
            .setNeutralButton(R.string.ok) { _, _ -> }
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        binding = MapFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.lifecycleOwner = this
            // The layout binds its handlers to this fragment. Setting lifecycleOwner lets LiveData
            // bindings refresh the views.
            binding.callBack = this
        }

        return binding.root
    }

    private val networkErrorsObserver = Observer<HubException> { e ->
        e.description
            .let(::fireLog)
    }


    /**
     * Any state other than a location or an order state marks GPS as disabled.
     */
    private val screenStateObserver = Observer<ScreenState> { state ->
        when (state) {
            is ScreenState.DeviceLocation -> setDeviceLocation(state)
            is ScreenState.OrderState -> setOrderState(state)
            else -> isGpsEnabled = false
        }
    }
    /**
     * The disposableCar subscription is disposed before the driver-to-pickup route is drawn.
     */
    private val foundDriverPolylineObserver = Observer<List<LatLng>> { points ->
        disposableCar?.dispose()
        updatePolyline(points, PolylineType.DRIVER_LOCATION_TO_PICKUP)
    }

    private val routePolylineObserver = Observer<List<LatLng>> { points ->
        updatePolyline(points, PolylineType.MAIN)
    }

    /**
     * The previous approaching car marker is removed and the reference cleared before the null
     * check. A null message therefore only clears the car from the map.
     */
    private val approachingCarObserver = Observer<Message.ApproachingCar> { carMessage ->
        intervalDisposable?.dispose()
        approachingCar?.second?.remove()
        approachingCar = null
        carMessage ?: return@Observer
        val options = MarkerOptions()
            .position(LatLng(carMessage.latitude, carMessage.longitude))
            .icon(carDescriptor)
            .rotation(carMessage.degree.toFloat())
            .anchor(0.5f, 0.5f) // Set the car marker to rotate on its center
        mapGoogle?.addMarker(options)?.let { marker ->
            marker.tag = "car"
            approachingCar = Triple(carMessage.id, marker, options)
        }
    }

    private val outOfBoundsObserver = Observer<Pair<Boolean, Int>> { binding.region_ = it }
    private val editAddressListObserver = Observer<List<MapAddress>> {
        // An empty address list resets the where-to button before the dialog gets the list.
        if (it.isEmpty())
            setWhereToButtonState(null)
        editAddressListBottomSheetDialog?.setList(it)
    }

    /**
     * An empty list removes every car marker, sets the count to 0 and skips updateTariffs.
     */
    private val nearbyCarsObserver = Observer<List<Message.Car>> { nearbyCars ->
        if (nearbyCars.isEmpty()) {
            cars.values.forEach { it.first.remove() }
            cars.clear()
            carsCount?.value = 0
            return@Observer
        }
        val countCarsByTariff = mutableMapOf<Int, Int>()
        // Cars with a null or zero priceNoFromMap are not counted. For example, values [3, 3, 5,
        // null, 0] give {3=2, 5=1}.
        nearbyCars.forEach { car ->
            car.priceNoFromMap?.takeIf { it != 0 }?.let { tariff ->
                countCarsByTariff[tariff] = (countCarsByTariff[tariff] ?: 0) + 1
            }
            val position = LatLng(car.latitude, car.longitude)
            val existing = cars[car.id]
            if (existing != null) {
                // only marker will be updated on the map
                existing.second.position(position).rotation(car.degree.toFloat())
                existing.first.position = position
                existing.first.rotation = car.degree.toFloat()
            } else {
                mapGoogle?.let { map ->
                    val iconStart = car.categoryId?.let { categoryId ->
                        context?.let { context ->
                            checkIconNullable(context, categoryId)?.let { natureDrawable ->
                                bitmapDescriptorFromVector(
                                    context,
                                    natureDrawable, 30, 40
                                )
                            }
                        }
                    }
                    val options = MarkerOptions()
                        .position(position)
                        .icon(iconStart)
                        .anchor(0.5f, 0.5f)
                    // A car is stored only once the map exists and the marker is added. While
                    // mapGoogle is null the car stays unrecorded, so a later update adds it as
                    // new.
                    map.addMarker(options)?.let { marker ->
                        marker.tag = "car"
                        cars[car.id] = Triple(marker, options, listOfNotNull(car.priceNoFromMap))
                    }
                }
            }
        }

        updateTariffs(countCarsByTariff, Pair(0, 0))
    }

    private val additionalServicesObserver = Observer<List<Int>> { list ->
        servicesAdapter?.setServices(list)
        servicesAdapter?.notifyDataSetChanged()
    }
    private val pickPorchTextObserver = Observer<PickPorchBottomSheetDialog.State> {
        updatePorch(it)
    }
    private val timePickerTimeObserver = Observer<Pair<Int, Int>> { pair ->
        val anotherResult = pair to false
        setTimeButton(anotherResult)
    }
    /**
     * The first value is the earliest selectable time and the second the latest.
     */
    private val currentTimeRangeObserver = Observer<Pair<Long, Long>> {
        minTime = it.first
        maxTime = it.second
    }
    private val currentLocationLiveDataObserver = Observer<List<LatLng>> { }
    private val estimatedArrivalObserver = Observer<MapViewModel.EstimatedArrival> {
        updateEstimatedArrival(it)
    }
    private val zoomToObserver = Observer<LatLng> { latLng ->
        mapGoogle?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
    }
    private val cardsDataObserver = Observer<CardsResponse> {
        // Only a non-null empty list takes this branch, and paymentMethod is then left unchanged.
        // A null cards list goes to the else branch and yields just AddCardItem.
        if (it.cards?.isEmpty() == true) {
            CardManager.setCards(listOf(AddCardItem))
        } else {
            val list = ArrayList<CardItem>()
            list.add(AddCardItem)
            list.addAll(it.cards ?: listOf())
            it.main?.id?.let { CardManager.main = it }
            CardManager.setCards(list)

            // -1 when there is no main card.
            paymentMethod =it.main?.id ?: -1
        }
    }
    private val tariffsObserver = Observer<List<Tariff>> {
        // Tariffs flagged isEvos are kept out of the list. A null flag counts as not evos.
        tariffsCar = it?.filter { !(it.isEvos ?: false) }
        it?.find { it.isEvos == true }?.let {
            this.isEvos = true
            // The description is split on "_" before being handed to setEvos.
            binding.evosTariff = setEvosTariff(it.description?.split("_")?.let {
                setEvos(it)
            })
        } ?: let {
            isEvos = false
        }
        this.tariffAdapter.updateList(tariffsCar ?: listOf())
        this.tariffAdapter.setEvosAvalavable(isEvos)
        binding.tariffsRecyclerView.visibility = View.VISIBLE
        // The view cache size matches the tariff count, so every tariff row stays cached.
        tariffsCar?.size.let { size ->
            binding.tariffsRecyclerView.setHasFixedSize(false)
            binding.tariffsRecyclerView.setItemViewCacheSize(size!!)
            this.tariffAdapter.updateList(tariffsCar ?: listOf())
        }
    }
    private val priceObserver = Observer<CarTariff> {
        // A null tariff shows all price fields as zero.
        if (it == null)
            bindPrice(0, 0, 0, 0)
        else {
            bindPrice(it.distance, it.price, it.minPrice, it.basePrice)
            // The route is redrawn only when a distance is present.
            it.distance?.let { updateRoute(it) }
        }
    }
    private val servicesObserver = Observer<List<ServicePrice>> {
        val result = mutableListOf<ServicePrice>()
        // Services are filtered by the current tariffId, so tariffId must be set before this
        // emits. If nothing matches, servicePrice keeps its previous value.
        it!!.forEach { i ->
            if (i.tariffId == tariffId) {
                result.add(i)
                servicePrice = result
            }
        }

        result.map {
            // The icon is null when the service id is missing from getAdditionalServices.
            AdditionalService(it.id, Service.getAdditionalServices(requireContext()).find { i ->
                i.id == it.id
            }
                ?.icon)
        }.apply {
            binding.additionalServices = this
            // The adapter is reset to one 0 entry per shown service.
            servicesAdapter?.setServices(List(this.size) { 0 })
        }
    }
    private val checkExistingOrdersToObserver = Observer<Any> {
        searchSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
