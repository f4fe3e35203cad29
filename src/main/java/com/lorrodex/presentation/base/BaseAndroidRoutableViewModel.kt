/*
 * Adds an Application reference while passing the preferences and router on to
 * BaseRoutableViewModel.
 */
package com.lorrodex.presentation.base

import android.app.Application
import android.content.SharedPreferences

abstract class BaseAndroidRoutableViewModel(
    val application: Application,
    sharedPreferences: SharedPreferences,
    router: RoutingManager
) : BaseRoutableViewModel(sharedPreferences, router)
