/*
 * Drives phone-number login. requestAuth sends the number and starts a resend countdown.
 * sendSmsCode confirms the code, saves the returned token, then registers the device's Firebase
 * messaging token before routing on the account status. The token, current user, language and
 * dialog flag are read and written through SharedPreferences delegates, so they outlive the view
 * model. Every Rx subscription is added to disposables, and the countdown is also kept in
 * smsDelayTimer so it can be restarted; routing goes through the base class, and language and
 * profile changes are announced on RxBus.
 */
package com.lorrodex.presentation.authorization

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.lorrodex.bus.LanguageSwitchEvent
import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateUserInfoEvent
import com.lorrodex.common.BlockedStatus
import com.lorrodex.common.Languages
import com.lorrodex.common.UserStatus
import com.lorrodex.common.utils.boolean_
import com.lorrodex.common.utils.clearUserSpecificPrefs
import com.lorrodex.common.utils.int_
import com.lorrodex.common.utils.string
import com.lorrodex.network.ApiManager
import com.lorrodex.network.HubException
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AuthViewModel @Inject constructor(
    private val apiManager: ApiManager,
    private val sharedPreferences: SharedPreferences,
    router: RoutingManager,
) : BaseRoutableViewModel(sharedPreferences, router) {

    private var smsDelayTimer: Disposable? = null
    /**
     * Held only in memory, unlike the preference-backed fields below; it starts at DEFAULT and
     * this class never assigns it.
     */
    var state = AuthState.DEFAULT

    private val _smsDelay = MutableLiveData<Int>()
    val smsDelay: LiveData<Int> = _smsDelay

    /**
     * Emits true once sendPhone succeeds, telling the screen to move to code entry; a PublishRelay
     * keeps no last value, so only current subscribers see it.
     */
    val navigateToSmsRelay: PublishRelay<Boolean> = PublishRelay.create<Boolean>()

    var showInterceptSmsDialog: Boolean by sharedPreferences.boolean_("show_catch_sms_dialog", true)
    internal var token: String by sharedPreferences.string("token", "")

    /**
     * Id of the last signed-in user, -1 until the first ACTIVE login; it is compared with the
     * fetched profile id to decide whether user prefs are cleared.
     */
    private var currentUser by sharedPreferences.int_("current_user", -1)

    /**
     * Other classes in the module can read it, but only this class can set it; here it is only
     * read, as the language passed to sendPhone.
     */
    internal var language by sharedPreferences.int_("current_language_v2", Languages.RUSSIAN.code)
        private set

    /**
     * startTimer overwrites this with 121000 before the first tick, so this initial value is never
     * emitted.
     */
    private var delay = 120

    fun requestAuth(phoneNumber: String) {
        // Spaces are stripped, so "+1 555 0100" is sent as "+15550100".
        val preparedPhoneNumber = phoneNumber.replace(" ", "")
        disposables += apiManager.sendPhone(preparedPhoneNumber, language).subscribeBy(
            onError = { handleError(it) },
            onSuccess = {
                navigateToSmsRelay.accept(true)

                launchSmsDelayTimer()
            }
        )
    }

    fun sendSmsCode(phoneNumber: String, code: String) {
        progress.postValue(true)
        val preparedPhoneNumber = phoneNumber.replace(" ", "")
        // The token is saved before the Firebase lookup, so it stays stored even if registering
        // the device key later fails.
        disposables += apiManager.confirmCode(preparedPhoneNumber, code).subscribe({
            progress.postValue(false)
            token = it.authorizationToken

            // Asynchronous Firebase task; routing happens only through its success listener, and
            // only after sendDeviceKey also succeeds.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { deviceKey ->
                deviceKey ?: return@addOnSuccessListener
                // it is the confirmCode result, whose language is the account's; with no device key
                // nothing routes.
                updateDeviceKey(it.userStatus, it.blockedStatus, deviceKey, it.language)
            }.addOnFailureListener { e ->
                Timber.e(e)
                // A Firebase failure is reported like a network error, and no route is taken.
                networkErrors.postValue(HubException.Error(e))
            }
        }, { handleError(it) })
    }

    /**
     * Disposing any running countdown first keeps two intervals from decrementing the shared delay
     * at once.
     */
    fun launchSmsDelayTimer() {
        killTimer()
        startTimer()
    }

    /**
     * userLanguage defaults to null, and then no LanguageSwitchEvent is published, whatever the
     * status.
     */
    internal fun updateDeviceKey(
        userStatus: Int,
        blockedStatus: Int?,
        firebaseToken: String,
        userLanguage: Int? = null
    ) {
        Timber.d("Update firebase token after auth: " + firebaseToken)

        // Routing waits for the server to accept the device key; on failure the spinner is turned
        // off and the error is posted, leaving the user on this screen.
        disposables += apiManager.sendDeviceKey(firebaseToken).subscribeBy(
            onError = {
                Timber.e(it)
                progress.postValue(false)
                networkErrors.postValue(HubException.Error(it))
            },
            onSuccess = { handleUserStatus(userStatus, blockedStatus, userLanguage) }
        )
    }

    private fun handleUserStatus(
        userStatus: Int,
        blockedStatus: Int?,
        userLanguage: Int?
    ) {

        // Any result other than the five named cases hits the empty else branch, so nothing is
        // routed.
        when (UserStatus.fromCode(userStatus)) {
            UserStatus.NOT_VERIFIED -> {
                Timber.d("Not verified, shouldn't be here")
            }
            UserStatus.INACTIVE -> {
                // Inactive and blocked users get a status screen as root and skip the profile
                // fetch used for ACTIVE.
                setAsRoot("inactive_user_screen")
                if (userLanguage != null) {
                    RxBus.publish(LanguageSwitchEvent(userLanguage))
                }
            }
            UserStatus.BLOCKED -> {
                // Only the admin code leads to the block screen; any other value, null included,
                // routes to debt_screen.
                if (blockedStatus == BlockedStatus.ADMIN.code) {
                    setAsRoot("block_user_screen")
                } else {
                    setAsRoot("debt_screen")
                }
                if (userLanguage != null) {
                    RxBus.publish(LanguageSwitchEvent(userLanguage))
                }
            }
            UserStatus.ACTIVE -> {
                // A profile error is logged and posted, so no route is taken.
                disposables += apiManager.getUserProfile().subscribeBy(
                        onError = {
                            Timber.e(it)
                            networkErrors.postValue(HubException.Error(it))
                        },
                        onSuccess = {
                            if (currentUser != it.user.id) {
                                // A different account, or the first login with currentUser still
                                // at -1, drops the previous user's prefs; the coordinates time and
                                // id are written after the clear, so it cannot remove them.
                                sharedPreferences.clearUserSpecificPrefs()
                                sharedPreferences.edit {
                                    putInt("coordinates_update_time", it.user.coordinatesUpdateTime)
                                }
                                currentUser = it.user.id
                            }

                            setAsRoot("map_screen")

                            if (userLanguage != null) {
                                RxBus.publish(LanguageSwitchEvent(userLanguage))
                            }

                            RxBus.publish(UpdateUserInfoEvent())
                        })
            }
            // New accounts are pushed with navigateTo instead of becoming root, unlike the other
            // routed branches.
            UserStatus.NEW -> navigateTo("registration_screen")
            else -> {}
        }
    }

    private fun startTimer() {
        // Countdown in milliseconds, decreased once per second
        delay = 121000

        // Ticks are observed on the main thread because _smsDelay.value may only be set there.
        // Emitted values run 120000, 119000, down to 0 on the 121st second, when the timer
        // disposes itself.
        smsDelayTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    delay -= 1000

                    _smsDelay.value = delay

                    if (delay <= 0) {
                        killTimer()
                    }
                }
            ).also { disposables += it }
    }

    private fun killTimer() {
        // With no timer started yet the reference is null and nothing is disposed.
        if (smsDelayTimer?.isDisposed == false) {
            smsDelayTimer?.dispose()
        }
    }
}
