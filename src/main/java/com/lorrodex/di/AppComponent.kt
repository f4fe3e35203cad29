/*
 * Dagger builds the app's one graph from the listed modules and activity builders. @Singleton
 * bindings get one instance per component.
 */
package com.lorrodex.di

import android.app.Application

import com.lorrodex.App
import com.lorrodex.di.activity.AddressPickerBuilder
import com.lorrodex.di.activity.MainActivityBuilder
import com.lorrodex.di.activity.SplashActivityBuilder

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * The app's root graph; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        NetworkModule::class,
        NetworkBindingModule::class,
        MainActivityBuilder::class,
        SplashActivityBuilder::class,
        AddressPickerBuilder::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    override fun inject(app: App)

    /**
     * application() must be called before build(). It puts the given Application into the graph,
     * where the modules can inject it, and inject(app) then fills the App's fields.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
