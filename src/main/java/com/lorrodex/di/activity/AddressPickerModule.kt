/*
 * Supplies the address picker's activity subcomponent with its activity exposed as
 * AppCompatActivity and its ViewModel added to the class-keyed ViewModel map.
 */
package com.lorrodex.di.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

import com.lorrodex.di.ViewModelKey
import com.lorrodex.presentation.addresspicker.AddressPickerActivity
import com.lorrodex.presentation.addresspicker.AddressPickerViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AddressPickerModule {
    /**
     * Binds only forwards the activity instance that dagger.android already binds into this
     * subcomponent.
     */
    @Binds
    fun provideAddressPickerActivity(addressPickerActivity: AddressPickerActivity): AppCompatActivity

    @Binds
    @IntoMap
    @ViewModelKey(AddressPickerViewModel::class)
    fun bindAddressPickerViewModel(greetingViewModel: AddressPickerViewModel): ViewModel
}
