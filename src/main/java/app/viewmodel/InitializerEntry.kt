package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModel

/**
 * View model initializers for the initializing view model factory.
 * @param viewModelClass The view model class to provide a factory for
 * @param initializer The initializer to run for the given class.
 */
class InitializerEntry<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
