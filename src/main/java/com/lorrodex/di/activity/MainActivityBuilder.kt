/*
 * Registers MainActivity with dagger.android so that each injection builds a subcomponent
 * containing MainActivityModule and GoogleApiModule.
 */
package com.lorrodex.di.activity

import com.lorrodex.di.GoogleApiModule
import com.lorrodex.presentation.main.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MainActivityBuilder {
    @ContributesAndroidInjector(modules = [MainActivityModule::class, GoogleApiModule::class])
    fun contributeMainActivity(): MainActivity
}
