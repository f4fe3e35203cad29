/*
 * Binds ApiManager to MixedApiManager, so every ApiManager injection receives a MixedApiManager.
 */
package com.lorrodex.di

import com.lorrodex.network.ApiManager
import com.lorrodex.network.MixedApiManager

import dagger.Binds
import dagger.Module

@Module
interface NetworkBindingModule {

    @Binds
    fun bindApiManager(apiManager: MixedApiManager): ApiManager

}
