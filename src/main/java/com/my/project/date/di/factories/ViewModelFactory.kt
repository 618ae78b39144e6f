/*
 * Supplies view models to ViewModelProvider from a map of class keys to providers, and calls the
 * chosen provider's get on every create. A class with neither its own key nor a subclass key
 * throws IllegalArgumentException.
 */
package com.my.project.date.di.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds every view model from the map Dagger assembles (ViewModelModule), so their constructor
 * dependencies come from the component.
 */
class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The exact class first, else a subclass registered under it
        val provider = viewModels[modelClass]
            ?: viewModels.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        // The cast holds because the key is modelClass or a subclass of it.
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
