/*
 * Dagger module supplying app-wide objects: the Application as Context, Cicerone navigation,
 * preferences, the Room database, Gson, a toaster and display-dependent image sizes. Most
 * providers are @Singleton, while the named city string and resolution pairs are recomputed for
 * each injection. The router, navigator holder and routing manager all derive from one Cicerone
 * instance, so commands sent through the router reach whatever navigator is set on that holder.
 */
package com.lorrodex.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics

import androidx.room.Room

import be.multimedium.ciceron_3_to_x.cicerone.Cicerone
import be.multimedium.ciceron_3_to_x.cicerone.NavigatorHolder

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorrodex.R
import com.lorrodex.common.BoundsValidator
import com.lorrodex.common.GsonListAdapter
import com.lorrodex.common.HubRouter
import com.lorrodex.common.PushMessageSerializer
import com.lorrodex.common.Toastable
import com.lorrodex.common.Toaster
import com.lorrodex.persistence.HubDatabase
import com.lorrodex.presentation.base.RoutingManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AppModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideContext(application: Application): Context = application

    @Provides
    @Singleton
    @JvmStatic
    fun provideNavigatorHolder(cicerone: Cicerone<HubRouter>): NavigatorHolder = cicerone.navigatorHolder

    @Provides
    @Singleton
    @JvmStatic
    fun provideCicerone(): Cicerone<HubRouter> = Cicerone.create(HubRouter())

    @Provides
    @Singleton
    @JvmStatic
    fun provideRouter(cicerone: Cicerone<HubRouter>): HubRouter = cicerone.router

    @Provides
    @Singleton
    @JvmStatic
    fun providePreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    @JvmStatic
    fun provideRoutingManager(router: HubRouter): RoutingManager = RoutingManager(router)

    @Provides
    @Singleton
    @JvmStatic
    fun provideDatabase(context: Context): HubDatabase =
            Room.databaseBuilder(context, HubDatabase::class.java,"hub-db")
                    .fallbackToDestructiveMigration()
                    .addMigrations(
                            HubDatabase.MIGRATION_1_2,
                            HubDatabase.MIGRATION_5_6,
                            HubDatabase.MIGRATION_6_7,
                            HubDatabase.MIGRATION_8_9).build()

    @Provides
    @Singleton
    @JvmStatic
    fun provideBoundsVerifier(hubDatabase: HubDatabase) = BoundsValidator(hubDatabase)

    @Provides
    @Singleton
    @JvmStatic
    fun provideToaster(application: Application): Toastable = Toaster(application)

    @Provides
    @Singleton
    @JvmStatic
    fun provideGson(): Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(List::class.java, GsonListAdapter())
            .registerTypeHierarchyAdapter(Bundle::class.java, PushMessageSerializer())
            .create()

    @Provides
    @Named("City")
    @JvmStatic
    fun city(context: Context) = context.getString(R.string.sumy)

    @Provides
    @Named("SquareResolution")
    @JvmStatic
    fun provideSquareResolution(context: Context): Pair<Int, Int> {
        // Only exact bucket values match. Densities between buckets, such as 420 dpi, and mdpi or
        // lower fall back to 60x60.
        return when (context.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_HIGH -> 90 to 90
            DisplayMetrics.DENSITY_XHIGH -> 120 to 120
            DisplayMetrics.DENSITY_XXHIGH -> 180 to 180
            DisplayMetrics.DENSITY_XXXHIGH -> 240 to 240
            else -> 60 to 60
        }
    }

    @Provides
    @Named("RectangleResolution")
    @JvmStatic
    fun provideDensity(context: Context): Pair<Int, Int> {
        // Uses the same density buckets as the square size with a 2:1 width-to-height ratio; for
        // example, xhdpi gives 720 by 360.
        return when (context.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_HIGH -> 540 to 270
            DisplayMetrics.DENSITY_XHIGH -> 720 to 360
            DisplayMetrics.DENSITY_XXHIGH -> 1080 to 540
            DisplayMetrics.DENSITY_XXXHIGH -> 1440 to 720
            else -> 360 to 180
        }
    }
}
