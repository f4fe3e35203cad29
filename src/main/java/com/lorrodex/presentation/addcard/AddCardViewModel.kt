/*
 * Lets the add-card screen close with a result. exitWithAddCardResult hands the given result,
 * under AddCardFragment.REQUEST_CODE, to the inherited exitWithResult.
 */
package com.lorrodex.presentation.addcard

import android.content.SharedPreferences

import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import javax.inject.Inject

class AddCardViewModel @Inject constructor(
    sharedPreferences: SharedPreferences,
    router: RoutingManager
): BaseRoutableViewModel(sharedPreferences, router){

    fun exitWithAddCardResult(result: Int) {
        exitWithResult(AddCardFragment.REQUEST_CODE, result)
    }
}
