/*
 * Supplies the map that ViewModelFactory reads afresh on each create; a name missing from it means
 * fallback.
 */
package app.di

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The view model providers of a component, keyed by the view model's class name.
 */
abstract class ViewModelRegistryBase {
    abstract fun viewModelProviders(): Map<String, Provider<ViewModel>>
}
