package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes each view model asked for by `by viewModels()` through the registry's provider for its
 * class.
 */
class ViewModelFactory(private val registry: ViewModelRegistryBase) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = registry.viewModelProviders()[modelClass.name]
            ?: throw IllegalArgumentException("No provider for view model ${modelClass.name}")
        return provider.get() as T
    }
}
