/*
 * Lets activities obtain activity-scoped view models built by the injected factory.
 * viewModelFactory is lateinit, so it must be injected before getViewModel is called.
 */
package com.lorrodex.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.lorrodex.di.ViewModelFactory

import javax.inject.Inject

abstract class BaseViewModelActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    protected inline fun <reified T: ViewModel> BaseActivity.getViewModel(): T {
        val provider = ViewModelProviders.of(this, viewModelFactory)
        return provider.get(T::class.java)
    }

}
