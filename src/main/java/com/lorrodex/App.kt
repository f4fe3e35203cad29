package com.lorrodex

import android.net.Uri

import com.google.android.gms.maps.model.LatLng
import com.lorrodex.di.DaggerAppComponent

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class App : DaggerApplication() {

    /** The last location the map settled on; the address picker opens there. */
    var location: LatLng? = null

    override fun onCreate() {
        instance = this
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()

    /**
     * A Telegram link to the support bot with a message about the driver of the trip made at
     * [tripDate] (epoch millis, or the server's date text).
     */
    fun getMessage(driverName: String?, tripDate: Any): Uri {
        val date = if (tripDate is Long) {
            SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(tripDate))
        } else tripDate.toString()
        return Uri.parse("tg://resolve?domain=Example_Support_Bot&text=" +
            Uri.encode("${driverName.orEmpty()} $date"))
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: App
            private set

        @JvmStatic
        fun getInstance(): App = instance
    }
}
