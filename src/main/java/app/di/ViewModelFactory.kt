/*
 * Resolution is a single map lookup by class name, with no further search; any name not in the map
 * goes to the fallback factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes each view model asked for by `by viewModels()` through the registry's provider for its
 * class; one the registry doesn't hold (a library's own, as androidx.biometric's) comes from
 * [others], the owner's own factory, as Hilt's view model factory does.
 */
class ViewModelFactory(private val registry: ViewModelRegistryBase, private val others: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = registry.viewModelProviders()[modelClass.name]
            ?: return others.create(modelClass)
        // The registry map is fetched on every create, and provider.get() decides whether the
        // model is new or shared.
        return provider.get() as T
    }
}
