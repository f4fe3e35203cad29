/*
 * Drives app-wide state for the main activity. It picks the first screen at launch, reacts to bus
 * events and push payloads, and keeps the navigation root in line with the account status the
 * server reports. Delegated properties over sharedPreferences hold the token, current user id,
 * language and flags. Bus events are handled only after initObservers has been called, and every
 * subscription is added to disposables. Profile updates flow from the API, or from the local
 * database when the call fails, into the users table and out through userRatingInfoUpdates.
 * launchFragments and the push handlers share isLaunch, so a push handled first stops the launch
 * routing from running.
 */
package com.lorrodex.presentation.main

import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lorrodex.bus.GpsEvent
import com.lorrodex.bus.PushEvent
import com.lorrodex.bus.RecreateLocaleEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateFirebaseTokenEvent
import com.lorrodex.bus.UpdateUserInfoEvent
import com.lorrodex.common.ArrivalStatus
import com.lorrodex.common.BlockedStatus
import com.lorrodex.common.Languages
import com.lorrodex.common.PaymentType
import com.lorrodex.common.PushType
import com.lorrodex.common.UserStatus
import com.lorrodex.common.data.Arrival
import com.lorrodex.common.data.taxicall.CarArrival
import com.lorrodex.common.data.trips.NewTrip
import com.lorrodex.common.data.user.ProfileUser
import com.lorrodex.common.utils.boolean
import com.lorrodex.common.utils.int
import com.lorrodex.common.utils.string
import com.lorrodex.network.ApiManager
import com.lorrodex.network.responses.UserProfileResponse
import com.lorrodex.notifications.models.BasicModel
import com.lorrodex.notifications.models.OrderModel
import com.lorrodex.notifications.models.RateModel
import com.lorrodex.notifications.models.TaxiModel
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.persistence.data.Coordinate
import com.lorrodex.persistence.data.User
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.lorrodex.presentation.map.data.ScreenState
import com.lorrodex.presentation.ratedriver.TripDataModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * isDelay is false only when carArrival equals 1, so 0 or any other value counts as a delay, and a
 * null preliminaryTime becomes 0. For example, carArrival 2 with a null time gives
 * CarArrival(true, 0).
 */
fun getArrival(arrival: Arrival): CarArrival {
    val isDelay = if (arrival.carArrival == 0) true else arrival.carArrival != 1
    val time = arrival.preliminaryTime ?: 0L
    return CarArrival(isDelay, time)
}

/**
 * Relies on BaseRoutableViewModel for setAsRoot, setAsRootIfNotSet, navigateTo, getCurrentScreen,
 * handleError and disposables.
 */
class MainActivityViewModel @Inject constructor(private val apiManager: ApiManager,
                                                private val hubDatabase: HubDatabase,
                                                private val gson: Gson,
                                                private val sharedPreferences: SharedPreferences,
                                                router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    /**
     * These properties are delegated to sharedPreferences under the quoted keys with the given
     * defaults, so their values are read from and written to preferences rather than kept in this
     * object.
     */
    var timer by sharedPreferences.boolean("timer", true)
    var background by sharedPreferences.boolean("background", false)
    private var token: String by sharedPreferences.string("token", "")
    private var paymentMethod: String? by sharedPreferences.string("last_payment_method")
    /**
     * Defaults to -1 until logout writes a language API code here.
     */
    private var languages: Int by sharedPreferences.int("current_language_v2", -1)
    var paymentChange: Boolean by sharedPreferences.boolean("payment_change")
    /**
     * -1 means no known user. launchFragments and the offline profile fallback both test for it,
     * and the profile stream overwrites it with each valid profile id.
     */
    private var currentUser: Int by sharedPreferences.int("current_user", -1)
    private var usersPhone: String by sharedPreferences.string("users_phone", "")
    /**
     * False until the greeting is skipped, as GreetingViewModel and BaseRoutableViewModel read it,
     * so a first run shows the greeting.
     */
    private val isGreetingSkipped by sharedPreferences.boolean("is_greeting_skipped", false)
    /**
     * A plain field that is not persisted, so every new instance starts again at -1.
     */
    var lastSelectedDrawerItem: Int = -1

    val userRatingInfoUpdates = MutableLiveData<UserRatingModel>()
    /**
     * Starts true. launchFragments clears it after its first run, and handlePushModel clears it
     * whenever a push opens a screen.
     */
    private var isLaunch = true
    /**
     * While either of these screens is current, getBoundsAndStatus sends no request at all.
     */
    private val ignoredScreens = hashSetOf("auth_screen", "greeting_screen")

    /**
     * Carries the profile fields the drawer header shows, posted after each successful profile
     * update.
     */
    data class UserRatingModel(val name: String?, val rating: Float?, val avatarUrl: String?)

    /**
     * Also sets timer back to true on every call, whatever value is passed.
     */
    fun setStatusBackground(value: Boolean) {
        background = value
        timer = true
    }

    /**
     * The last argument is always 10000, the same constant the empty fallback profile in
     * initObservers uses.
     */
    private fun User.toProfileUser(): ProfileUser {
        return ProfileUser(
            this.id, this.image, this.rating, this.phone,
            this.name, this.email, this.doneOrdersCount, this.undoneOrdersCount, 10000
        )
    }

    fun initObservers() {

        // switchMapSingle drops a profile request that is still running when a newer
        // UpdateUserInfoEvent arrives. Any error that reaches subscribeBy ends this stream, and
        // later events are then ignored.
        disposables += RxBus.listen(UpdateUserInfoEvent::class.java)
            .switchMapSingle {
                // If the API call fails, the profile is rebuilt on the io scheduler from the users
                // table instead.
                apiManager.getUserProfile().onErrorResumeNext {
                    Single.fromCallable {
                        // With no current user, or no stored row for that user, the fallback
                        // profile has id -1.
                        val user = if (currentUser != -1) hubDatabase.usersDao().getUser(currentUser)?.toProfileUser() else null
                        val profileUser = user
                                ?: ProfileUser(-1, null, null, "", "", null, 0, 0, 10000)
                        return@fromCallable UserProfileResponse(profileUser)
                    }
                        .subscribeOn(Schedulers.io())
                }
            }
            .filter {
                // Drops the id -1 fallback, so an offline start with no stored user leaves
                // preferences and the database untouched. A stored user, by contrast, passes
                // through and is written again.
                it.user.id != -1
            }
            .observeOn(Schedulers.io())
            .switchMapSingle {
                // Remembering the id lets later offline fallbacks and launchFragments find this
                // user.
                currentUser = it.user.id
                sharedPreferences.edit {
                    putInt("coordinates_update_time", it.user.coordinatesUpdateTime)
                }
                // updateUserInfo emits the same ProfileUser after inserting it, so onNext runs on
                // a background thread, which is why it uses postValue rather than setValue.
                return@switchMapSingle updateUserInfo(it.user)
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    Timber.d("Updated user info")
                    usersPhone = it.phone
                    userRatingInfoUpdates.postValue(
                        UserRatingModel(
                            name = it.name,
                            rating = it.rating,
                            avatarUrl = it.image
                        )
                    )
                }
            )

        // Each new device token from the bus is forwarded to the server by updateFirebaseToken.
        disposables += RxBus.listen(UpdateFirebaseTokenEvent::class.java)
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    updateFirebaseToken(it.token)
                }
            )

        disposables += RxBus.listen(GpsEvent::class.java).subscribe {
            val gpsStatus = it.isEnabled
            when{
                gpsStatus -> { }
                else -> { }
            }
        }

        // Delivered on the main thread, so getBoundsAndStatus starts its request and its routing
        // from there. Push types outside these four are ignored in this stream.
        disposables +=
            RxBus.listen(PushEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onNext = {
                        when (PushType.getPushType(it.typeId)) {
                            // These push types change the blocked or debt state, so the status is
                            // fetched again. The push service has already played its beep.
                            PushType.BLOCKED, PushType.UNBLOCKED,
                            PushType.DEBT_UNBLOCKED, PushType.USER_HAS_DEBT -> {
                                getBoundsAndStatus()
                            }
                            else -> {  }
                        }
                    }
                )
    }

    /**
     * Get bounds and status from the [apiManager],
     * handle input data depending on [UserStatus] and [BlockedStatus]
     * and store the bounds in the local database.
     *
     */
    fun getBoundsAndStatus() {
        Timber.d("Current screen: ${getCurrentScreen()}")
        // Example: with auth_screen current, nothing is fetched and the stored bounds stay as they
        // are.
        if (!ignoredScreens.contains(getCurrentScreen())) {
            disposables += apiManager.getBoundsAndStatus()
                .subscribeBy(
                    onError = {
                        handleError(it)
                    },
                    onSuccess = {
                        when (UserStatus.fromCode(it.userStatus)) {
                            // Only the ADMIN and DEBT blocked codes change the root. Any other
                            // blocked code leaves the current screen as it is.
                            UserStatus.BLOCKED -> {
                                when (it.blockedStatus) {
                                    BlockedStatus.ADMIN.code -> {
                                        setAsRootIfNotSet(getCurrentScreen(), "block_user_screen")
                                    }
                                    BlockedStatus.DEBT.code -> {
                                        setAsRootIfNotSet(getCurrentScreen(), "debt_screen")
                                    }
                                }
                            }
                            // Only the three restriction screens are left for the map. An active
                            // user on any other screen, such as trips_screen, stays there.
                            UserStatus.ACTIVE -> {
                                when (getCurrentScreen()) {
                                    "debt_screen", "block_user_screen", "inactive_user_screen" -> setAsRoot("map_screen")
                                    else -> {  }
                                }
                            }
                            // setAsRootIfNotSet receives the current screen along with the target,
                            // as in the blocked branches above.
                            UserStatus.INACTIVE -> {
                                setAsRootIfNotSet(getCurrentScreen(), "inactive_user_screen")
                            }
                            UserStatus.NOT_VERIFIED -> {
                                // Shouldn't be here
                                Timber.d("Shouldn't be here")
                            }
                            // Unless registration is already showing, auth becomes the root and
                            // registration is pushed on top of it.
                            UserStatus.NEW -> {
                                if (getCurrentScreen() != "registration_screen") {
                                     setAsRoot("auth_screen")
                                     navigateTo("registration_screen")
                                }
                            }
                            else -> {  }
                        }
                        Completable
                            .fromCallable {
                                // Runs for every status, including the statuses that produce no
                                // routing. Inside fromCallable, it still refers to the
                                // bounds-and-status response, because this lambda takes no
                                // parameter. Deleting before inserting means the table ends up
                                // holding exactly the latest server list.
                                hubDatabase.boundsDao().run {
                                    deleteAll()
                                    insertAll(it.coordinates.map { coordinate ->
                                        Coordinate(coordinate.id, coordinate.latitude, coordinate.longitude) }
                                    )
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = {
                                    Timber.e(it)
                                },
                                onComplete = {
                                    Timber.d("Updated bounds")
                                }
                            )
                    }
                )
        }
    }

    /**
     * Decide witch screen is following after launching the app.
     *
     */
    fun launchFragments() {
        // Routing on launch happens once per ViewModel instance, and not after a push opened a
        // screen. Later calls do nothing while this instance lives.
        if (isLaunch) {
            // A first run, before the greeting has been skipped, always goes to the greeting, even
            // when a token is stored.
            if (isGreetingSkipped) {
                // Both a token and a known user id are needed. Either one missing sends the user
                // to auth.
                if (token.isNullOrEmpty() || currentUser == -1) {
                    setAsRoot("auth_screen")
                } else {
                    // The root is set later, when the order request completes.
                    checkExistingOrders()
                }
            } else {
                setAsRoot("greeting_screen")
            }
            // Cleared before checkExistingOrders finishes, so calling again while the request is
            // in flight does not start another one.
            isLaunch = false
        }
    }

    /**
     * Check orders, which are in search procedure. If there are none - navigate to the map screen.
     * If there's one order - show it on the map screen. If more than one - navigate to the trips screen
     * where a user can select any of them.
     */
    fun checkExistingOrders() {
        disposables += apiManager.getNewTrips().subscribe(
                {
                    try {
                        when (it.trips.size) {
                            0 -> {
                                // No open orders, so the map opens empty.
                                setAsRoot("map_screen")
                            }
                            1 -> {
                                val trip = it.trips.first()
                                // The single trip decides whether the map shows the driver search
                                // or the found driver.
                                setAsRoot("map_screen", getMapScreenData(trip))
                            }
                            else -> {
                                setAsRoot("trips_screen")
                            }
                        }
                    } catch (e: NullPointerException) {
                        // A NullPointerException while reading the response or building the screen
                        // state falls back to the plain map screen.
                        Log.e(e.localizedMessage, e.message, e)
                        setAsRoot("map_screen")
                    }
                },
                {
                    // A failed request still makes the map the root before the error is handled,
                    // so launch always ends on a screen.
                    setAsRoot("map_screen")
                    handleError(it)
                }
            )
    }

    /**
     * Depending on the [ArrivalStatus] we can show to passengers the progress of their orders (search or driving).
     * @param trip The [NewTrip] from the server.
     */
    private fun getMapScreenData(trip: NewTrip): ScreenState {
        // NEW and SEARCHING show the search state, and every other status shows the found driver
        // with the whole trip. With two or more coordinates, the first point is the pickup and the
        // last point's name is the destination. With a single coordinate, the destination name is
        // empty.
        return if (trip.arrival.status == ArrivalStatus.NEW.code || trip.arrival.status == ArrivalStatus.SEARCHING.code) {
            ScreenState.SearchForDriver(
                ScreenState.SearchForDriverModel(
                    trip.id,
                    trip.coordinates.first(),
                    if (trip.coordinates.size > 1) trip.coordinates.last().name else "",
                    trip.payment.estimatedCost,
                    PaymentType.fromInt(trip.payment.method),
                    getArrival(trip.arrival),
                    trip.payment,
                    trip.payment.cardType
                )
            )
        } else {
            ScreenState.FoundDriver(trip)
        }
    }

    /**
     * The method to log out from current account. If result code is successful the token's deleted.
     * The data in local database is saved.
     */
    fun logout() {
        // On success the token and the payment method are cleared, but currentUser and the
        // database keep their values.
        disposables += apiManager.logout().subscribeBy(
            onError = {
                handleError(it)
            },
            onSuccess = {
                token = ""
                paymentMethod = ""
                val currentLanguage = Build.VERSION_CODES.N.let {
                    if (Build.VERSION.SDK_INT >= it) {
                        Languages
                            .getApiCodeByIsoCode(Resources.getSystem().configuration.locales[0].language)
                    } else Languages.getApiCodeByIsoCode(Resources.getSystem().configuration.locale.language)
                }
                languages = currentLanguage ?: Languages.RUSSIAN.code
                RxBus.publish(RecreateLocaleEvent())

            }
        )
    }

    /**
     * Opens the map screen with the found driver by request from the PUSH information.
     * To open this screen we need [orderId].
     */
    private fun openFoundDriverScreen(orderId: Int) {
        // On success the map becomes the root showing the found driver. Errors are only logged, so
        // the current screen stays.
        val trip = apiManager.getNewTrip(orderId, 2, 2)
        disposables += trip.subscribeBy(
            onError = {
                Timber.e(it)
            },
            onSuccess = {
                setAsRoot("map_screen", ScreenState.FoundDriver(it.trip))
            }
        )
    }

    /**
     * The method to handle all incoming pushes depending on
     * [TaxiModel], [RateModel], [BasicModel] and [OrderModel].
     *
     * @param data The [Bundle] which has all of push information.
     */
    fun handleInitialData(data: Bundle) {
        // An absent or non-String typeId gives null, and then nothing is handled. A String that is
        // not a number makes toInt throw a NumberFormatException.
        val type = (data.get("typeId") as? String)?.toInt()
        var parcelable: Parcelable? = null
        type?.let {
            // The whole bundle becomes a JSON tree, which Gson parses into the model class that
            // the type id selects.
            val json = gson.toJsonTree(data)
            Timber.d("PUSH: $json")
            when (it) {
                // Driver found, arrived or waiting: each of these carries an order id for the
                // found-driver screen.
                PushType.TAXI_WAS_FOUND.id,
                PushType.TAXI_ARRIVED.id,
                PushType.AUTO_IS_WAITING.id -> {
                    parcelable = gson.fromJson(json, TaxiModel::class.java)
                }
                PushType.TAXI_WAS_NOT_FOUND.id,
                PushType.PRICE_HAS_CHANGED.id,
                PushType.DRIVER_CANCELED_ORDER.id -> {
                    parcelable = gson.fromJson(json, OrderModel::class.java)
                }
                PushType.RATE_TRIP.id -> {
                    parcelable = gson.fromJson(json, RateModel::class.java)
                }
                // These types share BasicModel, but only some of them lead to navigation in
                // handlePushModel.
                PushType.NEW_DISCOUNT.id,
                PushType.USER_HAS_DEBT.id,
                PushType.BLOCKED.id,
                PushType.DEBT_UNBLOCKED.id,
                PushType.UNBLOCKED.id,
                PushType.FROM_ADMIN.id -> {
                    parcelable = gson.fromJson(json, BasicModel::class.java)
                }
                else -> {
                    // parcelable stays null, so an unknown type is only logged.
                    Timber.e("Unknown push type: $it")
                }
            }
        }
        parcelable?.let {
            handlePushModel(it)
        }
    }

    /**
     * Choose an action depending on [TaxiModel], [RateModel], [BasicModel] or [OrderModel].
     *
     * @param model The some of above models, which should not be null.
     */
    private fun handlePushModel(model: Parcelable) {
        when (model) {
            is TaxiModel -> {
                Timber.d("handlePushModel $model")
                // Cleared before the asynchronous trip request, so a later launchFragments cannot
                // replace the screen this push opens.
                isLaunch = false
                openFoundDriverScreen(model.orderId)
            }
            is OrderModel -> {
                // Not-found, price-change and driver-cancel pushes are only logged and change no
                // screen.
                Timber.d("handlePushModel $model")
            }
            is RateModel -> {
                Timber.d("handlePushModel $model")
                isLaunch = false
                setAsRoot(
                    "rate_driver_screen",
                    TripDataModel(
                        model.orderId,
                        model.startAddress,
                        model.finishAddress,
                        model.userName,
                        model.userImage,
                        true
                    )
                )
                }

            is BasicModel -> {
                Timber.d("handlePushModel $model")
                // DEBT_UNBLOCKED, UNBLOCKED and FROM_ADMIN fall through without routing.
                when (model.typeId) {
                    PushType.NEW_DISCOUNT.id -> {
                        isLaunch = false
                        setAsRoot("promo_screen")
                    }
                    // Here a debt push leads to block_user_screen, while getBoundsAndStatus sends
                    // a debt block to debt_screen.
                    PushType.USER_HAS_DEBT.id,
                    PushType.BLOCKED.id -> {
                        isLaunch = false
                        setAsRoot("block_user_screen")
                    }
                }
            }
        }
    }

    /**
     * Save a new [user] data in the local database.
     * @return The [Single] of [ProfileUser].
     */
    private fun updateUserInfo(user: ProfileUser): Single<ProfileUser> {
        // Runs on the io scheduler and emits the same ProfileUser it was given. An insert error is
        // logged and then passed on, which ends the profile stream in initObservers.
        return Single.fromCallable {
            hubDatabase.usersDao().insert(
                User(
                    user.id,
                    user.image, user.rating, user.phone, user.name,
                    user.email, user.doneOrdersCount, user.undoneOrdersCount
                )
            )
            return@fromCallable user
        }
            .subscribeOn(Schedulers.io())
            .doOnError { Timber.e(it) }
    }

    /**
     * Is needed for *PUSH NOTIFICATIONS* updates. Basically for a new token from firebase.
     * @param value The new Firebase token on the user's device.
     */
    private fun updateFirebaseToken(value: String) {
        Timber.d("update firebase token from service")
        // Without a stored session token, the new device key is not sent.
        if (token.isBlank()) {
            return
        }
        disposables += apiManager.sendDeviceKey(value).subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = { Timber.d("firebase token's updated")}
        )
    }
}
