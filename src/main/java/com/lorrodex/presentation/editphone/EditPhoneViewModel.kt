/*
 * Sends a changed phone number to the API and, on success, moves to the verification screen,
 * passing along the number that was sent.
 */
package com.lorrodex.presentation.editphone

import android.content.SharedPreferences
import com.lorrodex.network.ApiManager
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class EditPhoneViewModel @Inject constructor(
    private val api: ApiManager,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {

    fun changePhone(number: String) {
        // Spaces from the mask are removed, so "+38 012 345 67 89" becomes "+380123456789".
        val numberWithoutSpaces = number.replace(" ", "")
        disposables += api.changePhone(numberWithoutSpaces)
            .subscribeBy(onError = { handleError(it) }, onSuccess = {
                navigateTo("change_phone_verification_screen", numberWithoutSpaces)
            })
    }
}
