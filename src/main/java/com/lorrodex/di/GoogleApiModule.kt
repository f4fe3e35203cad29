/*
 * Provides a fused location client built from the injected Context; with no scope, each injection
 * calls LocationServices again.
 */
package com.lorrodex.di

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.Module
import dagger.Provides

import kotlin.jvm.JvmStatic

@Module
object GoogleApiModule {

    @Provides
    @JvmStatic
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

}
