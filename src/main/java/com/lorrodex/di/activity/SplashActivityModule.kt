/*
 * Exposes SplashActivity as AppCompatActivity within its subcomponent, and the companion's
 * provider uses that to build an IconGenerator.
 */
package com.lorrodex.di.activity

import androidx.appcompat.app.AppCompatActivity

import com.lorrodex.presentation.custom.IconGenerator
import com.lorrodex.presentation.splash.SplashActivity

import dagger.Binds
import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
abstract class SplashActivityModule {

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideIconGenerator(activity: AppCompatActivity): IconGenerator =
            IconGenerator(activity)
    }

    /**
     * Without this alias the IconGenerator provider would have no AppCompatActivity to receive.
     */
    @Binds
    abstract fun provideMainActivity(mainActivity: SplashActivity): AppCompatActivity

}
