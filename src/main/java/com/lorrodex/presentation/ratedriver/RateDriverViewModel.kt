/*
 * Sends a trip rating to the API and, once the server accepts it, navigates either back one screen
 * or to the map screen as the new root.
 */
package com.lorrodex.presentation.ratedriver

import android.content.SharedPreferences

import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class RateDriverViewModel @Inject constructor(
    private val api: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    /**
     * On success, backAfterRate true calls back(), while false resets the stack to map_screen; any
     * error goes to handleError and no navigation happens.
     */
    fun rate(id: Int, rating: Int, comment: String?, backAfterRate: Boolean) {
        disposables += api.rateTrip(
            id,
            rating,
            comment
        ).subscribeBy(onError = ::handleError,
            onSuccess = {
                if (backAfterRate) back()
                else returnToMapScreen()
            })
    }

    /**
     * setAsRoot makes map_screen the root screen rather than adding it on top of the current one.
     */
    fun returnToMapScreen() {
        setAsRoot("map_screen")
    }
}
