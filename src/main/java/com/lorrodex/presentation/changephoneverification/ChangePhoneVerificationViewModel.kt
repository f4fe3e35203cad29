/*
 * Drives the screen that confirms a new phone number. It submits the SMS code, can request a fresh
 * code, and runs a one-minute countdown published through smsDelay. All subscriptions go into the
 * inherited disposables, and the countdown is also kept on its own so it can be stopped early.
 */
package com.lorrodex.presentation.changephoneverification

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.lorrodex.bus.RxBus
import com.lorrodex.bus.UpdateUserInfoEvent
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChangePhoneVerificationViewModel @Inject constructor(private val api: ApiManager,
                                                           sharedPreferences: SharedPreferences,
                                                           router: RoutingManager) :
    BaseRoutableViewModel(sharedPreferences, router) {

    /**
     * Holds the remaining wait in milliseconds, set on the main thread once per second: 60000,
     * then 59000, down to 0.
     */
    val smsDelay = MutableLiveData<Int>()
    private var smsDelayTimer: Disposable? = null
    private var delay = 120

    /**
     * On success, tells bus subscribers to refresh user info and then returns to the profile
     * screen. Errors go to the inherited handleError.
     */
    fun sendVerificationCode(newPhone: String, smsCode: String) = disposables.plusAssign(
        api.confirmNewPhoneCode(newPhone, smsCode)
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    RxBus.publish(UpdateUserInfoEvent())
                    backTo("profile_screen")
                }
            )
    )

    fun resendCode(newPhone: String) {
        // The countdown restarts before the request is sent, whatever the request's outcome.
        launchTimer()
        disposables += api.changePhone(newPhone).subscribeBy(onError = this::handleError)
    }

    fun launchTimer() {
        // Disposing the previous countdown first keeps two intervals from decrementing the shared
        // delay at once.
        killTimer()
        startTimer()
    }

    private fun startTimer() {
        // The first tick takes 1000 from 61000, so the first published value is 60000 and 0
        // arrives after 61 ticks.
        delay = 61 * 1000
        smsDelayTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    delay -= 1000
                    smsDelay.value = delay
                    if (delay <= 0) {
                        killTimer()
                    }
                }
            ).also { disposables += it }
    }

    private fun killTimer() {
        smsDelayTimer?.takeIf { !it.isDisposed }?.dispose()
    }
}
