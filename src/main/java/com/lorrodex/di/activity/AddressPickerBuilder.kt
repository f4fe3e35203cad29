/*
 * Registers AddressPickerActivity with dagger.android, giving it its own subcomponent built from
 * AddressPickerModule and GoogleApiModule.
 */
package com.lorrodex.di.activity

import com.lorrodex.di.GoogleApiModule
import com.lorrodex.presentation.addresspicker.AddressPickerActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface AddressPickerBuilder {
    @ContributesAndroidInjector(modules = [AddressPickerModule::class, GoogleApiModule::class])
    fun contributeAddressPickerActivity(): AddressPickerActivity
}
