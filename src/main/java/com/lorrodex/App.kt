/*
 * Application whose Dagger graph is built from DaggerAppComponent with itself as the application;
 * the companion keeps a static reference to it.
 */
package com.lorrodex

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.di.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class App : DaggerApplication() {

    /** The last location the map settled on; the address picker opens there. */
    var location: LatLng? = null

    override fun onCreate() {
        // Set before super.onCreate(), where DaggerApplication injects, so code run by that
        // injection can already call getInstance().
        instance = this
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    companion object {
        @get:JvmName("instance")
        lateinit var instance: App
            private set

        @JvmStatic
        fun getInstance(): App = instance
    }
}
