/*
 * Extends BaseViewModel with an Application reference that subclasses can use.
 */
package com.lorrodex.presentation.base

import android.app.Application

abstract class BaseAndroidViewModel(
    val application: Application
) : BaseViewModel()
