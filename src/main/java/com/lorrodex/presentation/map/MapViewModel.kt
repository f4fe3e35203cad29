/*
 * Runs the taxi-ordering map screen: it holds the pickup point, destinations, order time, services
 * and payment method, and turns them into ScreenState values that the UI observes. Setting origin,
 * destination or paymentMethod updates the matching underscore backing field and then calls
 * updateOrderState. That call rebuilds an Order state only while the screen is in Order, and
 * setNewScreenState then swaps the socket listener groups, checks the pickup against the service
 * bounds and refreshes prices. Socket events move the screen from SearchForDriver to FoundDriver
 * and PendingPayment and back to Order, and a 30-minute rule decides between rating a trip
 * silently and opening the rating screen. Several values, such as the pending payment, the last
 * payment method and the tariff id, are kept in SharedPreferences so they survive restarts.
 */
package com.lorrodex.presentation.map

import android.app.Application
import android.content.SharedPreferences
import android.location.Location
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import be.multimedium.ciceron_3_to_x.cicerone.result.ResultListener

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.lorrodex.R
import com.lorrodex.bus.ResetMapScreenEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateUserInfoEvent
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.BeepUtil
import com.lorrodex.common.BlockedStatus
import com.lorrodex.common.BoundsValidator
import com.lorrodex.common.CommunicationType
import com.lorrodex.common.PaymentType
import com.lorrodex.common.PaymentType.CARD
import com.lorrodex.common.PaymentType.CARD_WITH_BONUS
import com.lorrodex.common.PaymentType.CASH
import com.lorrodex.common.PaymentType.CASH_WITH_BONUS
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.common.UserStatus
import com.lorrodex.common.data.Coordinate
import com.lorrodex.common.serverUrl
import com.lorrodex.common.data.TripCoordinate
import com.lorrodex.common.data.payment.IncreasedPrice
import com.lorrodex.common.data.payment.Payment
import com.lorrodex.common.data.taxicall.Address
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.utils.sumy
import com.lorrodex.common.utils.boolean
import com.lorrodex.common.utils.boolean_
import com.lorrodex.common.utils.int_
import com.lorrodex.common.utils.string
import com.lorrodex.data.models.ServicePrice
import com.lorrodex.network.ApiManager
import com.lorrodex.network.EstimatedPriceResponse
import com.lorrodex.network.Message
import com.lorrodex.network.SocketManager
import com.lorrodex.network.requests.CoordinatesOSM
import com.lorrodex.network.requests.PointsNumOCM
import com.lorrodex.network.responses.CarTariff
import com.lorrodex.network.responses.CardsResponse
import com.lorrodex.network.responses.ChangedPrice
import com.lorrodex.network.responses.Data
import com.lorrodex.network.responses.RouteResponseOCM
import com.lorrodex.presentation.base.BaseAndroidRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.cancelorder.CancelOrderDataModel
import com.lorrodex.presentation.favoriteaddresses.PickFavoritePlaceRequest
import com.lorrodex.presentation.map.data.MapAddress
import com.lorrodex.presentation.map.data.PickPaymentMethodModel
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.map.data.UpdatePrise
import com.lorrodex.presentation.map.list.Tariff
import com.lorrodex.presentation.paymentway.PaymentMethod
import com.lorrodex.presentation.pickplace.PickPlaceRequest
import com.lorrodex.presentation.pickplace.data.ModifyDestinationState
import com.lorrodex.presentation.pickplace.data.PickPlaceResult
import com.lorrodex.presentation.ratetotalcostdriver.RateTotalCostDataModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.properties.Delegates

import timber.log.Timber

/**
 * Both keys are private to this file, whose generated class is MapViewModelKt.
 */
private const val TARIFF_ID = "tariff_key"
private const val ICON_URL = "icon_key"

/**
 * The injected SharedPreferences both backs the delegated properties below and is passed to the
 * routable base class, which supplies the navigation calls used here (navigateForResult,
 * setAsRoot, navigateTo, back). Toasts are delegated to the injected Toaster.
 */
class MapViewModel @Inject constructor(
    internal val repository: MapRepository,
    internal val boundsValidator: BoundsValidator,
    private val socketManager: SocketManager,
    internal val fusedLocationClient: FusedLocationProviderClient,
    private val gson: Gson,
    private val api: ApiManager,
    private val sharedPreferences: SharedPreferences,
    router: RoutingManager,
    toaster: Toaster,
    application: Application
) : BaseAndroidRoutableViewModel(application, sharedPreferences, router), Toastable by toaster {
    /**
     * JSON of a RateTotalCostDataModel, written when a PendingPayment state arrives and read back
     * by returnToRateTotalCostDriverScreen. An empty string means no payment is waiting.
     */
    var pendingPayment by sharedPreferences.string("PENDING_PAYMENT", "")

    /**
     * Persisted one-way switch. Once it is true, changePaymentMethod does nothing. It is set when
     * the user picks a different method or when changePaymentMethod moves the order to a card.
     */
    private var paymentChange by sharedPreferences.boolean("payment_change")
    var shouldSkipPreliminaryDialog by sharedPreferences.boolean_("don't_ask_about_preliminary_confirmation", false)
    val cardsData =  MutableLiveData<CardsResponse>()
    /**
     * Set to -1 when an order is cancelled, and also when a finished trip's final cost differs
     * from its estimate.
     */
    var doneOrdersCount by sharedPreferences.int_("done_orders_count", 0)
    var coordinatesUpdateTime by sharedPreferences.int_("coordinates_update_time", 10_000)
    /**
     * Assigning a tariff id also writes it to the persisted _carId. If the last price response
     * held a tariff with that id, its cached EstimatedPrice is posted at once, so switching
     * tariffs shows a price without a new request. The starting value 1 does not run this
     * observer, because only later assignments do.
     */
    var carIdType: Int by Delegates.observable(1) { _, _, newValue ->
        _carId = newValue
        allEstimatedPrice.firstOrNull { it.id == newValue }?.let(estimatedPrice::postValue)
    }

    var appReviewDone = false
    var requestAppReviewActive = false

    // Backing values used to build the order screen states; assigning them does not notify observers
    internal var _paymentMethod: PaymentMethod = initialPaymentMethod

    /**
     * Its starting value comes from the stored last method. Price responses and setNewScreenState
     * write only _paymentMethod, so this property and the backing field can differ. isBonusEnabled
     * reads this property, while getPayment reads the backing field.
     */
    var paymentMethod: PaymentMethod by Delegates.observable(initialPaymentMethod) { _, _, newValue ->
        _paymentMethod = newValue
        updateOrderState()
    }

    var currentDestinationState: DestinationState = DestinationState.ADD_NEW
    /**
     * True for a ride with no destination. It is passed to constructCoordinates and to the place
     * pickers, and setting it to true clears destination.
     */
    private var isInTown = false

    /**
     * Holds (minTime, rangeTime) from requestTimeRange. carArrival compares the first value
     * directly with the gap between the deferred time and now.
     */
    val currentTimeRange = MutableLiveData<Pair<Long, Long>>()
    /**
     * The last PendingPayment state, which returnToMapScreen reads. It is filled through
     * postValue, so it becomes visible only once the main thread runs the post.
     */
    private val paymentData = MutableLiveData<ScreenState.PendingPayment>()
    internal var _origin: MapAddress? = null
    /**
     * Assigning a pickup updates _origin and then calls updateOrderState. requestCurrentLocation,
     * resolveAddress and the place-picker result all come through here.
     */
    var origin: MapAddress? by Delegates.observable<MapAddress?>(null) { _, _, newValue ->
        _origin = newValue
        updateOrderState()
    }
    internal var _destination: List<MapAddress> = emptyList()
    /**
     * Assigning destinations updates _destination and then calls updateOrderState. The
     * place-picker result assigns this before origin, so the last state built from that result
     * holds both new values.
     */
    var destination: List<MapAddress> by Delegates.observable<List<MapAddress>>(emptyList()) { _, _, newValue ->
        _destination = newValue
        updateOrderState()
    }
    /**
     * The address list last built by recalculateEstimatedPrice or
     * recalculateEstimatedPriceChecked. Its observer does nothing, so assigning it starts no new
     * work.
     */
    private var coordinates: List<Address> by Delegates.observable<List<Address>>(emptyList()) { _, _, _ -> }
    // Order time and services come from the order options, which price them themselves; a new
    // Order state here would reset the options just chosen.
    internal var _orderTime: OrderTime? = null
    var orderTime: OrderTime? by OrderTimeObserver(null, null, this)
    internal var _selectedServices: List<Int> = arrayListOf()
    var selectedServices: List<Int> by SelectedServicesObserver(arrayListOf(), arrayListOf(), this)
    val approachingCar = MutableLiveData<Message.ApproachingCar>()
    private val _screenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState>
        get() = _screenState
    /**
     * The price of the tariff whose id equals carIdType. It is posted by calculateEstimatedPrice,
     * and also from the cache whenever carIdType changes.
     */
    val estimatedPrice = MutableLiveData<EstimatedPrice>()
    val servicesPrise = MutableLiveData<List<ServicePrice>>()
    val nearbyCars = MutableLiveData<List<Message.Car>>()
    val foundDriverPolyline = MutableLiveData<List<LatLng>>()
    val routePolyline = MutableLiveData<List<LatLng>>()
    val zoomTo = MutableLiveData<LatLng>()
    var coordinateOrigin: LatLng? = null
    val checkExistingOrders = MutableLiveData<Any>()
    /**
     * The whole price response for an immediate ride with no extra services, as computed by
     * calculatePrice.
     */
    val defaultEstimatePrice = MutableLiveData<CarTariff>()
    /**
     * Pairs (true, 0) when the pickup is inside the service area, and (false, message string
     * resource) when it is outside.
     */
    val outOfBounds = MutableLiveData<Pair<Boolean, Int>>()
    var isInitialized: Boolean = false
    val estimatedArrival = MutableLiveData<EstimatedArrival>()
    val carTypes = MutableLiveData<List<Tariff>>()
    /**
     * Persisted under the same literal keys that ICON_URL and TARIFF_ID hold. The icon defaults to
     * a single space and the id defaults to 1. _carId is written every time carIdType is assigned.
     */
    var _carIconUrl by sharedPreferences.string("icon_key", " ")
    var _carId by sharedPreferences.int_("tariff_key", 1)

    private val token by sharedPreferences.string("token", "")
    var isOutOfBounds = false
    /**
     * Handles the pick-place screen's result. It calls setInTown first, which may clear
     * destination, then assigns destination, then origin, and each assignment rebuilds the Order
     * state. The listener always removes itself afterwards, so it handles one result per
     * navigation. A result that is not a PickPlaceResult is ignored, but the listener is still
     * removed.
     */
    private val pickPlaceResultListener = ResultListener {
        (it as? PickPlaceResult)?.let { result ->
            val origin = result.origin
            setInTown(result.destination.isEmpty())
            destination = result.destination.toList()
            this@MapViewModel.origin = origin
        }
        removeListener(PICK_PLACE_RESULT)
    }
    /**
     * Set from outside through setCancelOrderModel. Found-driver socket events update its
     * reasonsStatus, and cancelOrder(model) prefers it over its argument.
     */
    private var cancelOrderModel: CancelOrderDataModel? = null
    private var disposableReview: Disposable? = null
    /**
     * Receives routePolyline's current value when requestCurrentLocation is called with false. It
     * does not receive the located address.
     */
    private val currentLocationLiveData = MutableLiveData<List<LatLng>>()
    /**
     * Non-null while a one-off high-accuracy location request is registered.
     * getCurrentLocationWhenLastLocationNull checks it so that a second request is not registered.
     */
    var locationCallback: LocationCallback? = null

    /**
     * The reset-map subscription lives in the shared disposables for the whole life of the view
     * model. Each event first starts a location lookup, which later assigns origin. It then
     * rebuilds the Order state at once from the current backing fields: with no map clearing
     * unless a driver is already found, and with the map cleared otherwise.
     */
    init {
        RxBus.listen(ResetMapScreenEvent::class.java).subscribeBy(
            onError = { Timber.e(it) },
            onNext = {
                requestCurrentLocation(true)
                if (currentScreenState !is ScreenState.FoundDriver) {
                    setNewScreenState(getCurrentOrderStateNoAnimation())
                } else {
                    setNewScreenState(getCurrentOrderStateResetMap())
                }
            }
        ).let(disposables::plusAssign)

        // Car types and service prices load once, at construction, and reach the UI through
        // carTypes and servicesPrise.
        getCarTypes()
        getServicesPrice()
    }

    /**
     * Six fixed fraction digits are used by resolveAddress to compare points. For example, 50.9077
     * formats as "50.907700", and 50.90770004 gives the same string, so the two count as one
     * point.
     */
    internal val formatter = DecimalFormat("#.000000")

    /**
     * changePaymentMethod reads cardsData.value, so this request must have succeeded before that
     * call can switch to a card.
     */
    fun getCards() {
        disposables += api.getCards().subscribeBy(
            onError =  ::handleError,
            onSuccess = {
                cardsData.postValue(it)
            }
        )
    }


    /**
     * A one-time switch to the last saved card with bonus enabled. It runs only while
     * paymentChange is false, the loaded card list is not empty, and the stored
     * last_payment_method string does not contain the substring "card". It assigns paymentMethod,
     * which rebuilds the Order state, stores the same method as JSON so initialPaymentMethod
     * returns it from then on, and sets paymentChange so the switch never repeats.
     */
    fun changePaymentMethod() {
        if (!paymentChange) {
            if (cardsData.value?.cards?.isNotEmpty() == true) {
                val card = cardsData.value?.let { it.cards!!.last() } ?: throw kotlin.NullPointerException()
                Log.d("PAYMENT_METHOD", sharedPreferences.getString("last_payment_method", "").toString())
                if (!sharedPreferences.getString("last_payment_method", "").toString().contains("card")) {
                        paymentMethod = PaymentMethod(CARD_WITH_BONUS, card, true)

                        sharedPreferences.edit()
                            .putString(
                                "last_payment_method",
                                Gson().toJson(PaymentMethod(CARD_WITH_BONUS, card, true))
                            )
                            .apply()
                        paymentChange = true
                    }

            }
        }
    }

    /**
     * An empty stored string gives defaultPaymentMethod, which is cash with bonus. Otherwise the
     * stored JSON is parsed and rebuilt from its payment type, card and bonus flag. Gson throws
     * JsonSyntaxException if the stored text is not valid JSON.
     */
    private fun initPaymentMethod(sharedPreferences: SharedPreferences, gson: Gson) : PaymentMethod {
        val method = sharedPreferences.getString("last_payment_method", "") ?: throw NullPointerException()
        return if (method.isNotEmpty()) {
            gson.fromJson(method, PaymentMethod::class.java).run {
                PaymentMethod(paymentType, card, isBonusEnabled)
            }
        } else defaultPaymentMethod
    }

    /**
     * A getter with no backing field, so every read parses SharedPreferences again and reflects
     * the most recently saved method.
     */
    val initialPaymentMethod: PaymentMethod
        get() = initPaymentMethod(sharedPreferences, gson)

    /**
     * For an in-town ride, destination is cleared first, which rebuilds the Order state before the
     * flag changes. Setting the flag to false keeps the existing destinations.
     */
    fun setInTown(inTown: Boolean) {
        if (inTown) {
            destination = emptyList()
        }

        isInTown = inTown
    }

    fun isInTown() = isInTown

    /**
     * Returns a pickup only while the screen is in Order, and null in every other state.
     */
    fun getScreenStateOrigin(): MapAddress? {
        return when (val state = screenState.value) {
            is ScreenState.Order -> state.origin
            else -> null
        }
    }

    /**
     * Returns destinations only from an Order state that has a pickup. Otherwise it returns an
     * empty list.
     */
    fun getScreenStateDestination(): List<MapAddress> = when (val state = screenState.value) {
        is ScreenState.Order -> if (state.origin != null) state.destination else emptyList()
        else -> emptyList()
    }

    private fun getCarTypes() {
        disposables += repository.getCarTypes(true).subscribeBy(
            onError = ::handleError,
            onSuccess = {
                carTypes.postValue(mapperToTariffEndSort(it.data))
            }
        )
    }

    /**
     * Keeps only tariffs whose id is in the fixed id array, in the array's order, taking the first
     * match for each id. For example, data with ids [2, 1, 9] gives tariffs 1 then 2, and 9 is
     * dropped. The source logo is passed as the Tariff icon and the source icon as its logo.
     */
    private fun mapperToTariffEndSort(data: List<Data>) : List<Tariff> {
        return mutableListOf<Tariff>().apply {
            arrayOf(1, 4, 5, 6, 2, 7, 3).forEach {id ->
                data.firstOrNull {
                    it.id == id
                }?.apply {
                    // The throwaway list always holds one Tariff, and addAll moves it into the
                    // result being built.
                    mutableListOf<Tariff>().apply {
                        add(
                            Tariff(
                                id,
                                0,
                                name,
                                description,
                                feature,
                                tariff.priceMin,
                                icon = logo,
                                logo = icon,
                                friendName = "", friendPhone = "", comment = "", time = ""
                            )
                        )
                    }.also {
                        addAll(it)
                    }
                }
            }
        }
    }

    /**
     * Each of these builders takes a snapshot of the backing fields, not of the observable
     * properties. They differ only in their flags: this one uses the defaults, the next passes
     * clearMap false plus one more positional false, and the others set clearMap, canceled or
     * failed.
     */
    private fun getCurrentOrderState() = ScreenState.Order(
        origin = _origin,
        destination = _destination,
        orderTime = _orderTime,
        paymentMethod = _paymentMethod,
        selectedServices = _selectedServices
    )


    private fun getCurrentOrderStateNoAnimation() = ScreenState.Order(
        origin = _origin,
        destination = _destination,
        orderTime = _orderTime,
        paymentMethod = _paymentMethod,
        selectedServices = _selectedServices,
        clearMap = false,
        false
    )

    private fun getCurrentOrderStateResetMap() = ScreenState.Order(
        origin = _origin,
        destination = _destination,
        orderTime = _orderTime,
        paymentMethod = _paymentMethod,
        selectedServices = _selectedServices,
        clearMap = true
    )

    private fun getCurrentOrderStateCanceled() = ScreenState.Order(
        origin = _origin,
        destination = _destination,
        orderTime = _orderTime,
        paymentMethod = _paymentMethod,
        selectedServices = _selectedServices,
        clearMap = true,
        canceled = true,
    )

    private fun getCurrentOrderStateFailed() = ScreenState.Order(
        origin = _origin,
        destination = _destination,
        orderTime = _orderTime,
        paymentMethod = _paymentMethod,
        selectedServices = _selectedServices,
        failed = true,
)

    /**
     * Reads the LiveData value directly. A state sent with postValue shows up here only after the
     * main thread handles the post, so a read made straight after setNewScreenState may still
     * return the previous state.
     */
    val currentScreenState: ScreenState?
        get() = _screenState.value

    /**
     * Turns the one-shot request into a PublishSubject that emits the response with onNext, or
     * forwards the error after handleError. A PublishSubject does not replay, so callers must
     * subscribe before the response arrives.
     */
    fun sendIncreasedPrice(
        isWithDiscount: PaymentType,
        message: String,
        increasedPrice: IncreasedPrice
    ): Observable<ChangedPrice> {
        val subject = PublishSubject.create<ChangedPrice>()
        disposables += repository.sendIncreasedPrice(increasedPrice).subscribeBy(
            onError = {
                handleError(it)
                subject.onError(it)
            },
            onSuccess = { response ->
                subject.onNext(response)
            }
        )

        return subject
    }

    internal fun isBonusEnabled(): Boolean {
        return paymentMethod.isBonusEnabled
    }

    /**
     * Uses _paymentMethod, which price responses may have changed to match the server's payment
     * type.
     */
    internal fun getPayment(): Payment {
        val paymentMethod = _paymentMethod
        return Payment(paymentMethod.paymentType.type, paymentMethod.card?.id)
    }

    /**
     * An unset time or ForNow gives defaultOrderTime, which means now with no time. Deferred gives
     * a CarArrival with isNow false and the chosen time.
     */
    private fun getCarArrival(): CarArrival =
        _orderTime?.let {
            when (it) {
                is OrderTime.ForNow -> defaultOrderTime
                is OrderTime.Deferred -> CarArrival(
                    isNow = false,
                    time = it.time
                )
            }
        } ?: defaultOrderTime

    // Trips finished more than 30 minutes ago are rated automatically
    fun getTripNotCompleted() {
        // If a trip is found, tripNotCompleted is set. The trip then goes either to automatic
        // rating or to the rating screen, based on its finish time.
        Timber.d(" mapII : getTripNotCompleted")
        disposables += repository.getTripNotCompleted().subscribeBy(
            onError = ::handleError,
            onSuccess = {
                if (it.trip != null) {
                    tripNotCompleted = true
                    // The six fraction digits of finishTime.date are microseconds, which the
                    // pattern leaves unparsed; parse throws ParseException for any other shape.
                    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    if (it.trip?.finishTime != null) {
                        val finishDate = dateFormat.parse(it.trip?.finishTime?.date)
                        // 1_800 seconds is 1 800 000 ms. For example, a trip that finished at
                        // 12:00:00, checked at 12:31, is rated with backAfterRate false, so a
                        // successful rating then calls returnToMapScreen.
                        if (finishDate.time + TimeUnit.SECONDS.toMillis(1_800) < System.currentTimeMillis()) {
                            rate(it.trip!!.id, false)
                            return@subscribeBy
                        }
                        val trip = it.trip!!
                        if (trip.payment.estimatedCost != trip.payment.resultF3) {
                            doneOrdersCount = -1
                        }
                        // The start is the first coordinate's name. The finish is the last
                        // coordinate's name only when there are at least two points, and an empty
                        // string otherwise.
                        val streetFrom = if (trip.coordinates.isNotEmpty()) trip.coordinates[0].name else ""
                        val streetTo = if (trip.coordinates.isNotEmpty() && trip.coordinates.size > 1) {
                            trip.coordinates[trip.coordinates.size - 1].name
                        } else ""
                        // The rating screen becomes the root, with timeStart set to now and the
                        // trip's finishTime passed through.
                        setAsRoot(
                            "RATE_TOTAL_COST_DRIVER_SCREEN",
                            RateTotalCostDataModel(
                                id = trip.id,
                                startAddress = streetFrom,
                                finishAddress = streetTo,
                                driverName = trip.driver?.name ?: "",
                                driverPhotoLink = trip.driver?.image,
                                canSkip = true,
                                paymentEstimated = trip.payment,
                                paymentMethod = _paymentMethod,
                                timeStart = System.currentTimeMillis(),
                                finishTime = trip.finishTime!!
                            )
                        )
                    }
                } else {
                    tripNotCompleted = false
                }
            }
        )
    }

    var tripNotCompleted = false

    /**
     * Opens the cancel screen with SEARCHING status. The listener runs for any result. If the
     * search is still running, it restores the Order state without animation and publishes
     * UpdatePrise on the bus. Otherwise it resets the map.
     */
    fun cancelOrder(orderId: Int) {
        doneOrdersCount = -1
        navigateForResult(
            screenKey = "cancel_order_screen",
            data = CancelOrderDataModel(orderId, ArrivalStatus.SEARCHING),
            resultCode = CANCEL_ORDER_RESULT,
            listener = ResultListener {
                if (currentScreenState is ScreenState.SearchForDriver) {
                    setNewScreenState(getCurrentOrderStateNoAnimation())
                    RxBus.publish(UpdatePrise())
                } else {
                    setNewScreenState(getCurrentOrderStateResetMap())
                }
            }
        )
    }

    /**
     * Uses the stored cancelOrderModel when one is set, because socket events keep its
     * reasonsStatus current. The argument is used only when nothing is stored. Any result resets
     * the map.
     */
    fun cancelOrder(model: CancelOrderDataModel) {
        doneOrdersCount = -1
        navigateForResult(
            screenKey = "cancel_order_screen",
            data = cancelOrderModel ?: model,
            resultCode = CANCEL_ORDER_RESULT,
            listener = ResultListener {
                setNewScreenState(getCurrentOrderStateResetMap())
            }
        )
    }

    /**
     * Fetches the trip and wraps it in FoundDriver together with the timings and, for a driver in
     * place, the coordinates from the socket message. Errors are only logged, so the screen state
     * stays unchanged.
     */
    private fun resolveTripInfo(
        id: Int,
        timings: Message.Timings,
        coordinates: Coordinate? = null
    ) {
        disposables += repository.resolveTripInfo(id).map {
            ScreenState.FoundDriver(it.trip, timings, coordinates)
        }.subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = { screenState ->
                setNewScreenState(
                    screenState
                )
            }
        )
    }

    /**
     * The first found-driver state after a FoundCar event carries the trip only, with no timings.
     */
    private fun resolveTripInfo(
        id: Int
    ) {
        disposables += repository.resolveTripInfo(id).map {
                ScreenState.FoundDriver(
                    it.trip
                )
        }.subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = { screenState -> setNewScreenState(screenState) }
        )
    }

    /**
     * The PendingPayment branch of setNewScreenState also posts paymentData, so that value is
     * posted twice for one event.
     */
    private fun resolvePaymentInfo(
        id: Int
    ) {
        Timber.d("mapII, resolvePaymentInfo")
        disposables += repository.resolveTripInfo(id).map {
            ScreenState.PendingPayment(it.trip)
        }.subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = { screenState ->
                setNewScreenState(
                    screenState
                )
                paymentData.postValue(screenState)
            }
        )
    }


    /**
     * The central state switch. Each branch sets up the socket listener group for its state and
     * brings the backing fields in line with the state. The state itself is always posted last
     * with postValue, so observers receive it on the main thread after this method returns. The
     * bounds callbacks in the branches may run later than the rest of the branch.
     */
    fun setNewScreenState(state: ScreenState) {
        when (state) {
            is ScreenState.Order -> {
                // Leaving search or found-driver mode stops those listeners and the arrival timer.
                // The nearby-car listener is then attached again from scratch.
                clearFoundDriverSocketListeners()
                clearSearchForDriverSocketListeners()
                initOrderSocketListeners()

                // The pickup carried by the state is checked. If it is inside the area and not
                // null, it becomes _origin, both price requests run (forced), and (true, 0) is
                // posted. If it is outside, the reason is posted and a toast names the street.
                boundsValidator.isWithinBounds(state.origin) { within, address ->
                    if (within) {
                        state.origin?.let {
                            _origin = it
                            recalculateEstimatedPrice(true)
                            outOfBounds.postValue(Pair(true, 0))
                        }
                    } else {
                        outOfBounds.postValue(
                            Pair(
                                within,
                                R.string.region_is_not_supported_by_the_service
                            )
                        )
                        toast(R.string.address_is_not_supported, address?.street)
                    }
                }
                _destination = state.destination
                _orderTime = state.orderTime
                // A state without a payment method falls back to the method last stored in
                // preferences.
                _paymentMethod = state.paymentMethod ?: initialPaymentMethod
                _selectedServices = state.selectedServices
            }
            is ScreenState.SearchForDriver -> {

                // Order listeners are not cleared here, so while searching both groups post nearby
                // cars.
                initSearchForDriverSocketListeners()
                // These branches check the origin property, not a value from the state. The
                // unforced recalculation only rebuilds coordinates and sends no price request.
                boundsValidator.isWithinBounds(origin) { within, address ->
                    if (within) {
                        origin?.let {
                            recalculateEstimatedPrice(false)
                            _origin = origin
                            outOfBounds.postValue(Pair(true, 0))
                        }
                    } else {
                        outOfBounds.postValue(
                            Pair(
                                within,
                                R.string.region_is_not_supported_by_the_service
                            )
                        )
                        toast(R.string.address_is_not_supported, address?.street)
                    }
                }
                // Price responses may have rewritten _paymentMethod. This resets it to the stored
                // method.
                _paymentMethod = initialPaymentMethod
            }
            is ScreenState.FoundDriver -> {
                clearSearchForDriverSocketListeners()
                // The FoundCar and refusal handlers from the search stop before the trip-specific
                // listeners start.
                initFoundDriverSocketListeners(state.tripDetails)
                boundsValidator.isWithinBounds(origin) { within, address ->
                    if (within) {
                        origin?.let {
                            recalculateEstimatedPrice(false)
                            _origin = origin
                            outOfBounds.postValue(Pair(true, 0))
                        }
                    } else {
                        outOfBounds.postValue(
                            Pair(
                                within,
                                R.string.region_is_not_supported_by_the_service
                            )
                        )
                        toast(R.string.address_is_not_supported, address?.street)
                    }
                }
                // Every trip point after the first, which is the pickup, becomes a destination
                // with Focus.TO. For example, three coordinates give two destinations and one
                // coordinate gives none. The non-null assertion throws if fromTripCoordinate
                // returns null for a point.
                _destination = state.tripDetails.coordinates.subList(
                    1, state.tripDetails.coordinates.size
                ).map { MapAddress.fromTripCoordinate(Focus.TO, it)!! }
                _paymentMethod = initialPaymentMethod
            }
            is ScreenState.PendingPayment -> {
                // A single point is shown as the in-town label, more points show the last point's
                // name, and an empty list also shows the in-town label.
                val destinationS = if (state.tripDetails.coordinates.size == 1) {
                    application.getString(R.string.in_town)
                } else if (state.tripDetails.coordinates.size > 1) {
                   state.tripDetails.coordinates[state.tripDetails.coordinates.size - 1].name
                } else {
                   application.getString(R.string.in_town)
                }

                // timeStart is set to now and finishTime to null. The call below therefore sees a
                // model written moments earlier, so its 30-minute test fails and the rating screen
                // opens.
                pendingPayment = Gson().toJson(RateTotalCostDataModel(
                    id = state.tripDetails.id,
                    startAddress = state.tripDetails.coordinates[0].name, finishAddress = destinationS,
                    driverName = state.tripDetails.driver?.name ?: "",
                    driverPhotoLink = state.tripDetails.driver?.image,
                    canSkip = true,
                    paymentEstimated = state.tripDetails.payment,
                    paymentMethod = _paymentMethod,
                    timeStart = System.currentTimeMillis(),
                    finishTime = null
                ))
                Timber.d("mapii: " + pendingPayment)
                paymentData.postValue(state)
                returnToRateTotalCostDriverScreen()

            }
            else -> {
            }
        }

        _screenState.postValue(state)
    }

    /**
     * Nothing happens when no payment is pending. A stored model whose timeStart is more than 1
     * 800 000 ms old is rated without showing the screen. Otherwise that model is shown as the
     * root rating screen.
     */
    fun returnToRateTotalCostDriverScreen(){
        Timber.d(" mapII : returnToRateTotalCostDriverScreen")
        if (pendingPayment != ""){
            Timber.d(" mapII : returnToRateTotalCostDriverScreenPendingPayment")
            val model = Gson().fromJson(pendingPayment, RateTotalCostDataModel::class.java)
            if (model.timeStart + TimeUnit.SECONDS.toMillis(1_800) < System.currentTimeMillis()) {
                rate(model.id, false)
                Timber.d(" mapII : returnToRateTotalCostDriverScreenCheck")
            } else {
                setAsRoot("RATE_TOTAL_COST_DRIVER_SCREEN", model)
            }
        }
    }
    /**
     * Works from the last PendingPayment trip. It skips trips whose evos is in use and trips
     * without a finish time. A trip finished more than 30 minutes ago is rated through the API
     * directly, not through rate, so a successful rating does not call back into this method.
     */
    fun returnToMapScreen() {
        Timber.d(" mapII : returnToMapScreen")
        Log.d("REVIEW", "returnToMapScreen: ")
        paymentData.value?.apply {
            if (tripDetails.evos?.isUsed != true) {
                val destinationS = if (tripDetails.coordinates.size == 1) {
                    application.getString(R.string.in_town)
                } else if (tripDetails.coordinates.size > 1) {
                    tripDetails.coordinates[tripDetails.coordinates.size - 1].name
                } else {
                    application.getString(R.string.in_town)
                }
                val start =
                    if (this.tripDetails.finishTime != null) {
                        (SimpleDateFormat("yyyy-MM-dd HH:mm:ss") as DateFormat).parse(
                            this.tripDetails.finishTime?.date
                        ).time
                    } else return@apply
                if (start + TimeUnit.SECONDS.toMillis(1_800) < System.currentTimeMillis()) {
                    disposables += api.rateTrip(this.tripDetails.id).subscribeBy(onError = ::handleError)
                } else {
                    // The rating screen receives finishTime null and timeStart now, as it does in
                    // the PendingPayment branch.
                    setAsRoot(
                        "RATE_TOTAL_COST_DRIVER_SCREEN",
                        RateTotalCostDataModel(
                            id = tripDetails.id,
                            startAddress = tripDetails.coordinates[0].name,
                            finishAddress = destinationS,
                            driverName = tripDetails.driver?.name ?: "",
                            driverPhotoLink = tripDetails.driver?.image,
                            canSkip = true,
                            paymentEstimated = tripDetails.payment,
                            paymentMethod = _paymentMethod,
                            timeStart = System.currentTimeMillis(),
                            finishTime = null
                        )
                    )

                }
            }
        }
    }

    /**
     * Changes only the Order state. During search, found-driver or payment states, setting the
     * pickup or destinations updates only the backing fields. With no state yet, an Order state
     * without animation is created.
     */
    fun updateOrderState(animate: Boolean = true) {
        currentScreenState?.apply {
            when (this) {
                is ScreenState.Order -> {
                    if (animate) {
                        setNewScreenState(
                            getCurrentOrderState()
                        )
                    } else {
                        setNewScreenState(
                            getCurrentOrderStateNoAnimation()
                        )
                    }
                }
                else -> {
                }
            }
        } ?: setNewScreenState(getCurrentOrderStateNoAnimation())
    }

    /**
     * Both branches post the same FoundDriver object again. With no state, a default Order state
     * is built. A forced price recalculation always follows.
     */
    fun updateFoundState(animate: Boolean = true) {
        currentScreenState?.apply {
            when (this) {
                is ScreenState.FoundDriver -> {
                    if (animate) {
                        setNewScreenState(
                            this
                        )
                    } else {
                        setNewScreenState(
                            this
                        )
                    }
                }
                else -> {
                }
            }
        } ?: setNewScreenState(getCurrentOrderState())
        recalculateEstimatedPrice(true)
    }

    /**
     * The socket connects with the stored token only when the token is not null.
     */
    fun connectToWebSocket() {
        token?.let {
            socketManager.connect(
                serverUrl("https://realtime.example:3001/customer"),
                it
            )
            Timber.d("Driver socket token:::https://realtime.example:3001/customer")
        }
    }

    fun disconnectFromWebSocket() {
        socketManager.disconnect()
    }

    /**
     * Only sends the request. The cars arrive later as NearbyCars messages through the active
     * listener group.
     */
    fun requestNearbyCars(
        latitude: Double,
        longitude: Double,
        type: Boolean = true,
        tariffId: Int = 0
    ) {
        socketManager.requestNearbyCars(latitude, longitude, type, tariffId)
    }

    fun requestTimeRange() {
        disposables += repository.requestTimeRange().subscribeBy(
            onError = ::handleError,
            onSuccess = { currentTimeRange.postValue(Pair(it.minTime, it.rangeTime)) }
        )
    }

    /**
     * Result code 0 is used for the payment screen. Any PaymentMethod result is assigned, which
     * rebuilds the Order state. paymentChange is set only when the result is not equal to the
     * current method.
     */
    fun pickPaymentMethod() {
        navigateForResult(
            screenKey = "payment_way_screen",
            data = PickPaymentMethodModel(
                payForDebt = false,
                paymentMethod = _paymentMethod
            ),
            resultCode = 0,
            listener = ResultListener {
                (it as? PaymentMethod)?.let { method ->
                    if (paymentMethod != method) {
                        paymentChange = true
                    }
                    paymentMethod = method
                }
            }
        )
    }

    fun updateUserInfo() {
        RxBus.publish(UpdateUserInfoEvent())
    }

    /**
     * The success result is ignored, and failures go to handleError.
     */
    fun sendHelpTime(
        orderId: Int,
        type: CommunicationType
    ) {
        disposables += repository
            .sendHelpTime(orderId, type.code)
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { }
            )
    }

    /**
     * Requests prices for every tariff using the current arrival time, services and payment. On
     * success, allEstimatedPrice is rebuilt with bonus equal to calculatedPrice minus totalPrice,
     * so 120 and 100 give a bonus of 20. The entry for carIdType is then posted.
     */
    internal fun calculateEstimatedPrice(coordinates: List<Address>) {

        disposables += repository
            .getEstimatedPrice(
                coordinates = coordinates,
                carArrival = getCarArrival(),
                selectedServices = _selectedServices,
                payment = getPayment(),
                isBonusEnabled = isBonusEnabled()
            )
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { estimatedPriceResponse ->
                    allEstimatedPrice.clear()
                    estimatedPriceResponse.data.tariffs.forEach {
                        allEstimatedPrice.add(
                                EstimatedPrice(
                                    it.id, it.totalPrice!!,
                                    estimatedPriceResponse.data.paymentMethod, it.tariff.priceMin.toInt(),
                                    bonus = (it.calculatedPrice - it.totalPrice!!), totalPrice = it.totalPrice!!
                                )
                        )
                    }
                    estimatedPrice.postValue(
                        EstimatedPrice(
                            id = estimatedPriceResponse.data.tariffs.find {
                                it.id == carIdType
                            }?.id ?: throw NullPointerException(),

                            estimatedPrice = estimatedPriceResponse.data.tariffs.find {
                                it.id == carIdType
                            }?.totalPrice ?: throw NullPointerException(),
                            paymentMethod = estimatedPriceResponse.data.paymentMethod,
                            priceMin = estimatedPriceResponse.data.tariffs.find {
                                it.id == carIdType
                            }?.tariff?.priceMin?.toInt() ?: throw NullPointerException(),
                            bonus = (estimatedPriceResponse.data.tariffs.find {
                                it.id == carIdType
                            }?.calculatedPrice ?: throw NullPointerException()) - (estimatedPriceResponse.data.tariffs.find {
                                it.id == carIdType
                            }?.totalPrice  ?: throw NullPointerException()),
                            totalPrice = estimatedPriceResponse.data.tariffs.find {
                                it.id == carIdType
                            }?.totalPrice  ?: throw NullPointerException(),
                        )
                    )

                    _paymentMethod = when (PaymentType.fromInt(estimatedPriceResponse.data.paymentMethod)) {
                        CASH_WITH_BONUS -> {
                            PaymentMethod(
                                CASH_WITH_BONUS,
                                null,
                                isBonusEnabled = true
                            )
                        }
                        CASH -> {
                            PaymentMethod(
                                CASH,
                                null,
                                isBonusEnabled = false
                            )
                        }
                        CARD_WITH_BONUS -> {
                            PaymentMethod(
                                CARD_WITH_BONUS,
                                _paymentMethod.card,
                                isBonusEnabled = true
                            )
                        }
                        CARD -> {
                            PaymentMethod(
                                CARD,
                                _paymentMethod.card,
                                isBonusEnabled = false
                            )
                        }
                    }
                }
            )

    }
    /**
     * Filled by calculateEstimatedPrice. The carIdType observer reads it to post a price without
     * making a request.
     */
    val allEstimatedPrice = mutableListOf<EstimatedPrice>()

    /**
     * A baseline price for an immediate ride with no services. When both calculations are forced
     * together, whichever response arrives last decides _paymentMethod.
     */
    fun calculatePrice(coordinates: List<Address>) {
        disposables += repository
            .getEstimatedPrice(
                coordinates = coordinates,
                carArrival = defaultOrderTime,
                selectedServices = arrayListOf(),
                payment = getPayment(),
                isBonusEnabled = isBonusEnabled()
            )
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { estimatedPriceResponse ->
                    defaultEstimatePrice.postValue(estimatedPriceResponse.data)
                    Log.d("CALCULATE", "calculatePrice: ${estimatedPriceResponse.data.tariffs.toString()}")
                    _paymentMethod = when (PaymentType.fromInt(estimatedPriceResponse.data.paymentMethod)) {
                        CASH_WITH_BONUS -> {
                            PaymentMethod(
                                CASH_WITH_BONUS,
                                null,
                                isBonusEnabled = true
                            )
                        }
                        CASH -> {
                            PaymentMethod(
                                CASH,
                                null,
                                isBonusEnabled = false
                            )
                        }
                        CARD_WITH_BONUS -> {
                            PaymentMethod(
                                CARD_WITH_BONUS,
                                _paymentMethod.card,
                                isBonusEnabled = true
                            )
                        }
                        CARD -> {
                            PaymentMethod(
                                CARD,
                                _paymentMethod.card,
                                isBonusEnabled = false
                            )
                        }
                    }
                }
            )
    }

    /**
     * Each call returns a new LiveData that receives one value. On error it never receives a
     * value, because the error goes only to handleError.
     */
    private fun calculateEstimatedPriceChecked(coordinates: List<Address>): MutableLiveData<EstimatedPriceResponse> {
        val liveData = MutableLiveData<EstimatedPriceResponse>()
        disposables += repository
            .getEstimatedPrice(
                coordinates = coordinates,
                carArrival = getCarArrival(),
                selectedServices = _selectedServices,
                payment = getPayment(),
                isBonusEnabled = isBonusEnabled()
            )
            .subscribeBy(
                onError = ::handleError,
                onSuccess = { estimatedPriceResponse ->
                    liveData.postValue(estimatedPriceResponse)
                }
                )
        return liveData
    }

    // Falls back to an immediate arrival when the deferred time is closer than the minimal allowed range
    internal fun carArrival(): CarArrival {
        val currentCalendar: Date = Calendar.getInstance().time
        var carArrival = getCarArrival()
        // If no range is loaded the limit is 0, so only a time already in the past falls back to
        // now. With a limit of 1 800 000, a deferred time 1 200 000 ms ahead is replaced by an
        // immediate arrival.
        getCarArrival().time?.let { time ->
            if (time - currentCalendar.time < (currentTimeRange.value?.first ?: 0L)) {
                carArrival = defaultOrderTime
            }
        }
        return carArrival
    }

    /**
     * Each call starts a new java.util.Timer. Its thread writes the address to the repository
     * after delay milliseconds.
     */
    fun cacheAddress(
        address: MapAddress,
        delay: Long
    ) {
        Timer().schedule(
            object : TimerTask() {
                override fun run() {
                    repository.cacheAddress(address)
                }
            },
            delay
        )
    }

    /**
     * Needs a pickup; without one it only logs an error. The pickup is cached at once. Each
     * destination with a title, subtitle or street name is cached after 250 ms, and destinations
     * with all three empty are skipped.
     */
    fun makeTaxiCall(
        friendName: String?,
        friendNumber: String?,
        comment: String? = null,
        force: Boolean
    ) {
        Timber.d("Socket connection status: ${socketManager.connectionStatus}")
        Timber.d("make taxi call force: $force")
        _origin?.let { from ->
            cacheAddress(from, 0)
            _destination.forEach { toAddress ->

                if (toAddress.title.isNullOrEmpty() &&
                    toAddress.subtitle.isNullOrEmpty() &&
                    toAddress.streetName.isNullOrEmpty()
                ) {
                    return@forEach
                }
                cacheAddress(toAddress, 250)
            }

            // The device location is looked up on the io scheduler, and the pickup is used if the
            // lookup fails. The request mapper and the success handler both receive the same
            // pickup, comment, friend details and force flag.
            disposables += getCurrentLocation()
                .subscribeOn(Schedulers.io())
                .onErrorReturn { from }
                .flatMap(MakeTaxiCallRequestMapper(from, this, comment, friendName, friendNumber, force))
                .subscribeBy(
                    onError = ::handleError,
                    onSuccess = MakeTaxiCallSuccessHandler(from, this, comment, friendName, friendNumber, force)
                )
        } ?: Timber.e("From value can't be null")
    }

    /**
     * Reads the stored method three times. It returns 0 when the stored method has no card or the
     * card has no type.
     */
    internal fun getCardType(): Int {
        return if (initialPaymentMethod.card != null) {
            if (initialPaymentMethod.card!!.type != null) {
                initialPaymentMethod.card!!.type!!
            } else 0
        } else 0
    }

    fun getCurrentLocationLiveData() = currentLocationLiveData
    /**
     * With true, the located address becomes origin, which rebuilds the Order state. With false,
     * the address is not used and routePolyline's current value is posted instead.
     */
    fun requestCurrentLocation(isNeed: Boolean) {
        disposables += getCurrentLocation()
            .subscribeOn(Schedulers.io())
            .subscribeBy (
                onError = { Timber.e(it) },
                onSuccess = {
                    if (isNeed) {
                        origin = it
                    } else {
                        currentLocationLiveData.postValue(routePolyline.value)
                    }
                }
            )
    }

    /**
     * The list is built in this order: the current location, the pickup, coordinateOrigin, and the
     * first point of the found-driver route. Each is added only when present. The located address
     * is also cached with its id.
     */
    fun requestCurrentLocationFoundDriver(): MutableLiveData<List<LatLng>> {
        val currentLocationOnMap = MutableLiveData<List<LatLng>>()
        disposables += getCurrentLocation()
            .subscribeOn(Schedulers.io())
            .subscribeBy (
                onError = { Timber.e(it) },
                onSuccess = {
                    repository.cacheAddressWithId(it)
                    val listLating = mutableListOf<LatLng>(LatLng(it.latitude, it.longitude))
                    origin?.let {
                        listLating.add(LatLng(it.latitude, it.longitude))
                    }
                    coordinateOrigin?.let {
                        listLating.add(it)
                    }
                    foundDriverPolyline.value?.get(0)?.let {
                        listLating.add(it)
                    }
                    currentLocationOnMap.postValue(listLating)
                }
            )
        return currentLocationOnMap
    }

    /**
     * The last known location is used when there is one. Otherwise a fresh update is requested.
     * Every error, including a failed reverse lookup, becomes a FROM address with empty text at
     * the sumy coordinates, so this Single never fails.
     */
    private fun getCurrentLocation(): Single<MapAddress> {
        return Single.create<MapAddress> { emitter ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        getCurrentLocation(emitter, location)
                    } else {
                        getCurrentLocationWhenLastLocationNull(emitter)
                    }
                }
                .addOnFailureListener { emitter.onError(it) }
        }.onErrorReturn {
            MapAddress(Focus.FROM, "", "", "", "", "", sumy.latitude, sumy.longitude, title = "", subtitle = "")
        }
    }

    /**
     * Registers at most one request at a time, with high accuracy, 10 000 ms interval and 5 000 ms
     * fastest interval. The first result that has a location is resolved, and then the callback is
     * removed and cleared so a later call can register again. A null result is ignored.
     */
    internal fun getCurrentLocationWhenLastLocationNull(emitter: SingleEmitter<MapAddress>) {
        if (locationCallback != null) return

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return

                locationResult.locations?.firstOrNull()?.let { location ->
                    getCurrentLocation(emitter, location)
                    Log.i("Error_location", "onLocationResult $location")
                    fusedLocationClient.removeLocationUpdates(locationCallback!!)
                    locationCallback = null
                }

            }
        }

            fusedLocationClient.requestLocationUpdates(LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 10000
                fastestInterval = 5000
            }, locationCallback!!, null)

    }

    /**
     * The reverse-geocoded address keeps the device coordinates. An error flag in the response
     * fails the emitter. A failed request falls back to a live location update.
     */
    internal fun getCurrentLocation(emitter: SingleEmitter<MapAddress>, location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        disposables += repository.resolveLocation(latLng)
            .subscribe( { osmAddress ->
                if(osmAddress.error) {
                    emitter.onError(Throwable("error during location determination"))
                    return@subscribe
                }

                // The sumy string resource is passed to removeCity before the address is built,
                // and nothing is emitted once the emitter is disposed.
                if (!emitter.isDisposed) {
                    osmAddress.removeCity(application.getString(R.string.sumy))
                    emitter.onSuccess(MapAddress(
                        Focus.FROM,
                        osmAddress.street,
                        osmAddress.number,
                        osmAddress.place,
                        osmAddress.region,
                        osmAddress.fullAddress,
                        location.latitude,
                        location.longitude,
                        title = osmAddress.title,
                        subtitle = osmAddress.subtitle
                    ))
                }
            }) { error ->
                error.message?.let{ Log.i("Error_location", it) }
                getCurrentLocationWhenLastLocationNull(emitter)
            }
    }

    private var searchForLocation: Disposable? = null
    /**
     * Disposes the pending reverse lookup only if it is still running. The field keeps its
     * reference afterwards.
     */
    fun cancelLocationSearch() {
        searchForLocation?.let { searchTask ->
            if (searchTask.isDisposed) {
                null
            } else {
                searchTask
            }
        }?.dispose()
    }


    /**
     * Points with a zero coordinate are ignored, as are points sharing either coordinate with the
     * sumy fallback, so the fallback location never replaces the pickup. A point equal to the
     * current pickup at six decimals is skipped as well. Otherwise the point is reverse-geocoded
     * and assigned to origin.
     */
    fun resolveAddress(location: LatLng) {
        if (location.latitude == 0.0 || location.longitude == 0.0
            || location.latitude == sumy.latitude
            || location.longitude == sumy.longitude
        ) {
            return
        }

        _origin?.let { address ->
            // Coordinates are compared with six decimal places
            val rounded = { value: Double -> formatter.format(value) }
            val isSamePoint = { first: LatLng, second: LatLng ->
                rounded(first.latitude) == rounded(second.latitude) &&
                        rounded(first.longitude) == rounded(second.longitude)
            }
            if (isSamePoint(location, address.toLatLng())) {
                return
            }
        }

        searchForLocation = repository.resolveLocation(location).subscribe(
            { osmAddress ->
                origin = MapAddress(
                    Focus.FROM,
                    osmAddress.street,
                    osmAddress.number,
                    osmAddress.place,
                    osmAddress.region,
                    osmAddress.fullAddress,
                    location.latitude,
                    location.longitude,
                    title = osmAddress.title,
                    subtitle = osmAddress.subtitle
                )
            },
            { Timber.e(it) }
        )
    }

    /**
     * Needs a pickup with a non-blank street. Without force it only rebuilds coordinates. With
     * force it also runs calculateEstimatedPrice and calculatePrice on the new list.
     */
    fun recalculateEstimatedPrice(force: Boolean = false) {
        Timber.d("Recalculating estimated price, forced: $force")
        _origin?.let {
            if (it.street.isBlank()) {
                Timber.e(IllegalArgumentException("Street name is empty, wtf"))
                return
            }

            coordinates = repository.constructCoordinates(
                origin = it,
                destination = _destination,
                isInTown = isInTown
            )

            if (force) {
                calculateEstimatedPrice(coordinates)
                calculatePrice(coordinates)
            }
        }
    }

    /**
     * Builds the same list as the recalculation methods but does not store it. It returns null
     * when there is no pickup.
     */
    fun coordinates(): List<Address>? {
        return _origin?.let { from ->
            repository.constructCoordinates(
                origin = from,
                destination = _destination,
                isInTown = isInTown
            )
        }
    }

    /**
     * Unlike recalculateEstimatedPrice, this method does not check the street name. With no pickup
     * it returns a fresh LiveData that never receives a value.
     */
    fun recalculateEstimatedPriceChecked(): MutableLiveData<EstimatedPriceResponse> {
        var liveData = MutableLiveData<EstimatedPriceResponse>()
        Timber.d("Recalculating estimated price")
        _origin?.let {
            coordinates = repository.constructCoordinates(
                origin = it,
                destination = _destination,
                isInTown = isInTown
            )

            liveData = calculateEstimatedPriceChecked(coordinates)
        }

        return liveData

    }


    private var estimatedArrivalInterval: Disposable? = null
    /**
     * Each screen state has its own group, so it can be cleared without touching the shared
     * disposables. CompositeDisposable.clear disposes the current members but keeps the group
     * usable for new ones.
     */
    private val foundDriverSocketListeners = CompositeDisposable()
    private val searchForDriverSocketListeners = CompositeDisposable()
    private val orderSocketListeners = CompositeDisposable()
    private val polylineListeners = CompositeDisposable()
    var isBottomSheetExpanded = false

    /**
     * Clearing first stops the subscriptions from piling up, since every Order state passed to
     * setNewScreenState calls this method.
     */
    private fun initOrderSocketListeners() {
        clearOrderSocketListeners()

        orderSocketListeners += socketManager.listen(Message.NearbyCars::class.java)
            .map { it.nearestCars }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { nearbyCars.postValue(it) }
            )
    }

    /**
     * While searching: a found car plays a beep and fetches the trip, which leads to FoundDriver.
     * A driver refusal or not enough money returns to a cancelled Order state. No car found
     * returns to a failed Order state.
     */
    private fun initSearchForDriverSocketListeners() {
        clearSearchForDriverSocketListeners()

        searchForDriverSocketListeners += socketManager
            .listen(Message.NearbyCars::class.java)
            .map { it.nearestCars }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = nearbyCars::postValue
            )

        searchForDriverSocketListeners += socketManager
            .listen(Message.FoundCar::class.java)
            .map { it.id }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { id ->
                    BeepUtil.playNewOrder(11)
                    resolveTripInfo(id)
                }
            )
        searchForDriverSocketListeners += socketManager
            .listen(Message.DriverRefused::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    setNewScreenState(getCurrentOrderStateCanceled())
                }
            )
        searchForDriverSocketListeners += socketManager
            .listen(Message.DriverNotEnoughMoney::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    setNewScreenState(getCurrentOrderStateCanceled())
                }
            )
        searchForDriverSocketListeners += socketManager
            .listen(Message.CarNotFound::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    BeepUtil.playNewOrder(12)
                    Timber.d("Order failed, car not found")
                    setNewScreenState(getCurrentOrderStateFailed())
                }
            )

        // No onNext handler is given, so BeepSound messages are subscribed to but cause no action
        // here.
        searchForDriverSocketListeners += socketManager.listen(Message.BeepSound::class.java)
            .subscribeBy(
                onError = { Timber.e(it) }
            )

    }


    /**
     * Every handler captures this trip. Driver in place, driver on the way and pending payment
     * each stop the arrival timer, fetch the trip again and update the stored cancel model's
     * status to match.
     */
    private fun initFoundDriverSocketListeners(trip: NewTrip) {
        clearFoundDriverSocketListeners()

        foundDriverSocketListeners += socketManager
            .listen(Message.DriverInPlace::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    BeepUtil.playNewOrder(13)
                    disposeOfEstimatedInterval()
                    resolveTripInfo(
                        id = trip.id,
                        timings = it.timings,
                        coordinates = it.coordinates
                    )
                    cancelOrderModel?.reasonsStatus = ArrivalStatus.READY
                }
            )
        foundDriverSocketListeners += socketManager
            .listen(Message.DriverOnTheWay::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    disposeOfEstimatedInterval()
                    resolveTripInfo(
                        id = trip.id,
                        timings = it.timings
                    )
                    cancelOrderModel?.reasonsStatus = ArrivalStatus.ON_WAY
                }
            )
        foundDriverSocketListeners += socketManager
            .listen(Message.PendingPayment::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    Timber.d("mapII, PendingPayment")

                    disposeOfEstimatedInterval()
                    resolvePaymentInfo(
                        id = trip.id
                    )
                    cancelOrderModel?.reasonsStatus = ArrivalStatus.AWAITING_PAYMENT
                }
            )

        // Only positions for this trip are kept, and the value is set directly. The arrival timer
        // starts only while its field is null. When updateArrivalInfo declines to start it, the
        // field stays null and the next message tries again. Disposing the timer leaves the field
        // set, so this check does not start a second timer.
        foundDriverSocketListeners += socketManager
            .listen(Message.ApproachingCar::class.java)
            .filter { it.id == trip.id }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    approachingCar.value = it
                    if (estimatedArrivalInterval == null) {
                        updateArrivalInfo(trip)
                    }
                }
            )

        // Refusal reason 7 posts a new Any to checkExistingOrders as a signal. Any other reason
        // returns to a cancelled Order state.
        foundDriverSocketListeners += socketManager
            .listen(Message.DriverRefused::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    BeepUtil.playNewOrder(16)
                    if (it.reason == 7) {
                        checkExistingOrders.postValue(Any())
                    } else {
                        setNewScreenState(getCurrentOrderStateCanceled())
                    }
                }
            )

        // The map is reset only when some screen state already exists.
        foundDriverSocketListeners += socketManager
            .listen(Message.FinishOrder::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    Timber.d("Order finished")

                    if (screenState.value != null) {
                        BeepUtil.playNewOrder(19)
                        setNewScreenState(getCurrentOrderStateResetMap())
                    }
                }
            )
        foundDriverSocketListeners += socketManager
            .listen(Message.DriverNotEnoughMoney::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    setNewScreenState(getCurrentOrderStateCanceled())
                }
            )

    }

    /**
     * Runs only for a trip whose arrival status is DIRECTED and whose evos is not in use. It ticks
     * at once and then every minute, posting the pickup point with the seconds the car's route to
     * it takes.
     */
    private fun updateArrivalInfo(trip: NewTrip) {
        if (ArrivalStatus.fromInt(trip.arrival.status) == ArrivalStatus.DIRECTED &&
            trip.evos?.isUsed != true
            ) {
            // Observable.interval uses the computation scheduler by default. The subscription is
            // kept only in this field, not in a listener group.
            estimatedArrivalInterval = Observable.interval(0, 1, TimeUnit.MINUTES)
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = UpdateArrivalInfoAction(this, trip)
                )
        }
    }

    private fun clearOrderSocketListeners() {
        orderSocketListeners.clear()
    }

    fun clearPolylineListeners() {
        polylineListeners.clear()
    }

    private fun clearSearchForDriverSocketListeners() {
        searchForDriverSocketListeners.clear()
    }

    /**
     * The arrival timer is stopped together with the found-driver listeners, because it belongs to
     * that state.
     */
    private fun clearFoundDriverSocketListeners() {
        foundDriverSocketListeners.clear()
        disposeOfEstimatedInterval()
    }

    private fun disposeOfEstimatedInterval() {
        estimatedArrivalInterval?.let { interval ->
            if (interval.isDisposed) {
                null
            } else {
                interval
            }
        }?.dispose()
    }

    data class EstimatedArrival(
        val coordinate: TripCoordinate,
        val time: Long
    )

    /**
     * Runs from onCleared. Every listener group is cleared and the bounds validator is released
     * before the socket disconnects.
     */
    private fun clearObservers() {
        clearOrderSocketListeners()
        clearSearchForDriverSocketListeners()
        clearFoundDriverSocketListeners()
        clearPolylineListeners()
        boundsValidator.clear()
    }

    override fun onCleared() {
        clearObservers()
        socketManager.disconnect()
        super.onCleared()
    }

    fun getCancelOrderModel(): CancelOrderDataModel? {
        return cancelOrderModel
    }

    fun setCancelOrderModel(cancelModel: CancelOrderDataModel?) {
        cancelOrderModel = cancelModel
    }

    /**
     * Clearing first stops an older route response from overwriting a newer one. An empty list
     * does nothing. Points are numbered by their index. A response whose success flag is false is
     * ignored.
     */
    fun requestDirectionsListMapAddress(
        coordinates: List<MapAddress>
    ) {
        polylineListeners.clear()
        if (coordinates.isEmpty()) return

        val requestPoints = arrayListOf<PointsNumOCM>()

        coordinates.forEachIndexed { index, it ->
            requestPoints.add(
                index,
                PointsNumOCM(
                    longitude = it.longitude,
                    latitude = it.latitude,
                    num = index
                )
            )
        }

        polylineListeners += repository
            .getDirectionsOCM(CoordinatesOSM(requestPoints))
            .subscribe(
                {
                    val result = it.isSuccess ?: throw NullPointerException()
                    if (!result) return@subscribe
                    routePolyline.postValue(polyline(it))
                },
                { Timber.e(it) }
            )
    }

    /**
     * Shares polylineListeners with requestDirectionsListMapAddress, so either call cancels the
     * other's pending request. The route goes to foundDriverPolyline.
     */
    fun requestDirections(
        coordinates: List<TripCoordinate>
    ) {
        polylineListeners.clear()
        if (coordinates.isEmpty()) return

        val requestPoints = arrayListOf<PointsNumOCM>()

        coordinates.forEachIndexed { index, it ->
            requestPoints.add(
                index,
                PointsNumOCM(
                    longitude = it.longitude,
                    latitude = it.latitude,
                    num = index
                )
            )
        }

        polylineListeners += repository
            .getDirectionsOCM(CoordinatesOSM(requestPoints))
            .subscribe(
                {
                    val result = it.isSuccess ?: throw NullPointerException()
                    if (!result) return@subscribe
                    foundDriverPolyline.postValue(polyline(it))
                },
                { Timber.e(it) }
            )
    }

    /**
     * Throws NullPointerException if the route, its point list, or any point's latitude or
     * longitude is null.
     */
    private fun polyline(
        response: RouteResponseOCM
    ): List<LatLng> {
        return ((response.routeOCM ?: throw NullPointerException()).pointsOCM ?: throw NullPointerException())
            .toMutableList()
            .map {
                LatLng(
                    it.latitude ?: throw NullPointerException(),
                    it.longitude ?: throw NullPointerException()
                )
            }
    }

    /**
     * The picker receives a snapshot of the pickup, destinations and in-town flag. Its result
     * comes back through pickPlaceResultListener.
     */
    fun navigateToPlacePickerFragment(state: ModifyDestinationState, focus: Focus) {
        navigateForResult(
            "pick_place_screen",
            PickPlaceRequest(
                state = state,
                focus = focus,
                origin = _origin,
                destination = _destination.toTypedArray(),
                isInTown = isInTown
            ),
            PICK_PLACE_RESULT,
            pickPlaceResultListener
        )
    }

    /**
     * With fewer than 5 destinations the picker adds a new one. For example, 4 gives ADD_NEW and 5
     * gives MODIFY_EXISTING.
     */
    fun pickFromFavorites(focus: Focus) {
        val destinationState =
            if (_destination.size < MAX_NUMBER_OF_ROUTES) ModifyDestinationState.ADD_NEW
            else ModifyDestinationState.MODIFY_EXISTING
        navigateForResult(
            "favorite_addresses_screen",
            PickFavoritePlaceRequest(
                isPicker = true,
                request = PickPlaceRequest(
                    state = destinationState,
                    focus = focus,
                    origin = _origin,
                    destination = _destination.toTypedArray(),
                    isInTown = isInTown
                )
            ),
            PICK_PLACE_RESULT,
            pickPlaceResultListener
        )
    }

    /**
     * After a successful rating, it either goes back or continues with returnToMapScreen. Errors
     * go to handleError.
     */
    fun rate(id: Int, backAfterRate: Boolean) {
        disposables += api.rateTrip(id).subscribeBy(
            onError = ::handleError,
            onSuccess = {
                if (backAfterRate) {
                    back()
                } else {
                    returnToMapScreen()
                }
            }
        )
    }

    /**
     * Sends the user to the screen that matches the returned status: new users go through auth to
     * registration, blocked users go to the block or debt screen, inactive users go to the
     * inactive screen, and active users leave the block and inactive screens for the map. Bounds
     * are updated in every case, after this routing.
     */
    fun getBoundsAndStatus() {
        disposables += repository.getBoundsAndStatus().subscribeBy(
            onError = ::handleError,
            onSuccess = { response ->
                when (UserStatus.fromCode(response.userStatus)) {
                    UserStatus.NEW -> {
                        // Making auth the root and then pushing registration leaves auth under the
                        // registration screen. The check stops this from repeating while
                        // registration is already showing.
                        if (getCurrentScreen() != "registration_screen") {
                            setAsRoot("auth_screen")
                            navigateTo("registration_screen")
                        }
                    }
                    UserStatus.ACTIVE -> {
                        if (getCurrentScreen() == "inactive_user_screen" || getCurrentScreen() == "block_user_screen") {
                            setAsRootIfNotSet(getCurrentScreen(), "map_screen")
                        }
                    }
                    UserStatus.BLOCKED -> {
                        when(response.blockedStatus) {
                            BlockedStatus.ADMIN.code -> {
                                setAsRootIfNotSet(getCurrentScreen(), "block_user_screen")
                            }
                            BlockedStatus.DEBT.code -> {
                                setAsRootIfNotSet(getCurrentScreen(), "debt_screen")
                            }
                            else -> {
                            }
                        }
                    }
                    UserStatus.INACTIVE -> {
                        setAsRootIfNotSet(getCurrentScreen(), "inactive_user_screen")
                    }
                    UserStatus.NOT_VERIFIED -> {
                        Timber.d("Shouldn't be here")
                    }
                    else -> {
                    }
                }
                repository.updateBounds(response.coordinates)
            }
        )
    }

    /**
     * Only a response whose success flag is true updates servicesPrise. Errors are only logged.
     */
    private fun getServicesPrice() {
        disposables += repository.getPriceServices().subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = {
                if (it.isSuccess) {
                    servicesPrise.postValue(it.data.map { service ->
                        ServicePrice(
                            service.id,
                            service.name,
                            service.price
                        )
                    })
                }
            }
        )
    }

    fun setRequestAppReview(active: Boolean) {
        this.requestAppReviewActive = active
    }

    /**
     * The two result codes tell apart the listeners for pick-place and cancel-order results.
     */
    companion object {
        const val PICK_PLACE_RESULT = 10
        const val CANCEL_ORDER_RESULT = 11
        private const val MAX_NUMBER_OF_ROUTES = 5

        /**
         * The method used when nothing is stored: cash, with no card and bonus enabled.
         */
        val defaultPaymentMethod = PaymentMethod(
            paymentType = CASH_WITH_BONUS,
            card = null,
            isBonusEnabled = true
        )

        /**
         * An immediate arrival with no time. It is used for ForNow, for an unset order time, and
         * when a deferred time is too close to now.
         */
        val defaultOrderTime = CarArrival(
            isNow = true,
            time = null
        )
    }
}
