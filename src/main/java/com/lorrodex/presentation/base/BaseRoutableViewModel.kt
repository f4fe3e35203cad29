/*
 * Gives routable view models shared error handling. Navigation calls are forwarded to the injected
 * RoutingManager through Kotlin delegation. handleError turns a failed call into a progress reset
 * and a log entry, followed by either a root-screen change or a post to networkErrors. The token
 * and greeting flag are read from SharedPreferences through property delegates, and eraseToken
 * writes the token back.
 */
package com.lorrodex.presentation.base

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.lorrodex.common.utils.boolean_
import com.lorrodex.common.utils.string
import com.lorrodex.network.HubException

import kotlin.Pair
import kotlin.Unit

import timber.log.Timber

abstract class BaseRoutableViewModel(
        sharedPreferences: SharedPreferences,
        router: RoutingManager
) : BaseViewModel(),
        Routable by router {

    /**
     * Receives the errors that the routing table below does not handle, so the view layer can show
     * them.
     */
    val networkErrors = MutableLiveData<HubException>()
    val progress = MutableLiveData<Boolean>()
    val progressBlocked = MutableLiveData<Pair<String, Boolean>>()

    private var token by sharedPreferences.string("token", "")
    private val isGreetingSkipped by sharedPreferences.boolean_("is_greeting_skipped", false)

    /**
     * Runs the shared handling first, so any navigation or posting happens before errorCallback.
     * The callback fires only for ApiError.
     */
    protected fun handleError(e: Throwable, errorCallback: ((HubException.ApiError) -> Unit)? = null) {
        handleError(e)
        if (e is HubException.ApiError)
            errorCallback?.invoke(e)
    }

    fun handleError(e: Throwable) {
        // Cleared first on every path. A Throwable that is neither HubException subtype gets
        // nothing beyond this.
        progress.postValue(false)
        when (e) {
            is HubException.ApiError -> {
                with(e.error) {
                    if (this != null)
                        Timber.e(e, "Heads up, new api error: code=$code, message=$message")
                    else
                        Timber.e("Api error without error object")
                }



                // A null error object falls to else and is posted. Example: code 401 with the
                // greeting not skipped sets greeting_screen as root and keeps the token. With the
                // greeting skipped, the token is erased before auth_screen becomes root.
                when (e.error?.code) {
                    401 -> {
                        Timber.i("Unauthorized user")
                        if (isGreetingSkipped) {
                            eraseToken()
                            setAsRoot("auth_screen")
                        } else {
                            setAsRoot("greeting_screen")
                        }
                    }
                    6 -> {
                        Timber.i("Inactive user, navigating to Inactive Screen")
                        setAsRoot("inactive_user_screen")
                    }
                    32 -> {
                        Timber.i("New user, navigating to registration screen")
                        eraseToken()
                        setAsRoot("registration_screen")
                    }
                    33 -> {
                        Timber.i("User blocked, navigating to Blocked user screen")
                        setAsRoot("block_user_screen")
                    }
                    34 -> {
                        Timber.i("User blocked, navigating to Debt screen")
                        setAsRoot("debt_screen")
                    }
                    0 -> {
                        Timber.i("Reorder taxi time not reached")
                    }
                    else -> networkErrors.postValue(e)
                }
            }
            is HubException.Error -> {
                Timber.e(e, "Heads up, new exception: ${e.exception.message}")
                networkErrors.postValue(e)

            }
        }
    }

    protected fun eraseToken() {
        token = ""
    }

}
