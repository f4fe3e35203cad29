/*
 * Binds ViewModelFactory wherever a ViewModelProvider.Factory is injected, so callers receive the
 * map-based factory.
 */
package com.lorrodex.di

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(
        factory: ViewModelFactory
    ): ViewModelProvider.Factory
}
