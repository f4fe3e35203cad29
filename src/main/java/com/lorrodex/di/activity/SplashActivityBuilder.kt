/*
 * Registers SplashActivity with dagger.android, generating a subcomponent for it that installs
 * SplashActivityModule together with GoogleApiModule.
 */
package com.lorrodex.di.activity

import com.lorrodex.di.GoogleApiModule
import com.lorrodex.presentation.splash.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface SplashActivityBuilder {

    @ContributesAndroidInjector(modules = [SplashActivityModule::class, GoogleApiModule::class])
    fun contributeSplashActivity(): SplashActivity
}
