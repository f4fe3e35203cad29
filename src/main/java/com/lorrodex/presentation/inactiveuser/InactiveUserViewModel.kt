/*
 * Backs the inactive-user screen with a single action: logout erases the stored token through the
 * base class and makes the auth screen the new navigation root.
 */
package com.lorrodex.presentation.inactiveuser

import android.content.SharedPreferences
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import javax.inject.Inject
import timber.log.Timber

class InactiveUserViewModel @Inject constructor(
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    fun logout() {
        Timber.d("Logging out")
        eraseToken()
        setAsRoot("auth_screen")
    }
}
