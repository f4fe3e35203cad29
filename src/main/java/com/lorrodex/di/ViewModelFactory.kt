/*
 * Lets ViewModelProvider build ViewModels from a Dagger-injected map of class to provider, with a
 * subtype fallback.
 */
package com.lorrodex.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // An exact class match is tried first. For example, requesting MainViewModel uses its own
        // provider if one is registered.
        var creator: Provider<ViewModel>? = this.creators[modelClass]
        if (creator == null) {
            // Fall back to the first registered class that is a subtype of the requested one
            for ((key, value) in this.creators) {
                // When several registered classes are subtypes, the map's iteration order decides
                // which one wins.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalStateException("Unknown ViewModel class: $modelClass")
        }

        try {
            // The cast is unchecked. Any exception from the provider is rethrown wrapped in a
            // RuntimeException.
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
