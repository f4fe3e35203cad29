/*
 * Records that onboarding was passed and moves on. skip sets the flag, which is kept in
 * sharedPreferences through boolean_ under is_greeting_skipped with a default of false, and then
 * makes the auth screen the new root.
 */
package com.lorrodex.presentation.greeting

import android.content.SharedPreferences

import com.lorrodex.common.utils.boolean_
import com.lorrodex.presentation.base.BaseRoutableViewModel
import com.lorrodex.presentation.base.RoutingManager

import javax.inject.Inject

class GreetingViewModel @Inject constructor(
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router) {
    var isGreetingSkipped by sharedPreferences.boolean_("is_greeting_skipped", false)

    fun skip() {
        isGreetingSkipped = true
        setAsRoot("auth_screen")
    }
}
