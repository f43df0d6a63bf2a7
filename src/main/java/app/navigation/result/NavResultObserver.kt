/*
 * Hands a result stored in a back stack entry's saved state under one key to a callback each time
 * that entry resumes.
 */
package app.navigation.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class NavResultObserver<T>(
    private val backStackEntry: NavBackStackEntry,
    private val key: String,
    private val onResult: (T) -> Unit
) : LifecycleEventObserver {
    // Delivers a pending result once the entry is resumed, then clears it
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME &&
            backStackEntry.savedStateHandle.contains(key)
        ) {
            @Suppress("UNCHECKED_CAST")
            val result = backStackEntry.savedStateHandle.get<T>(key)
            // A key that holds null counts as no result, so the callback is skipped.
            if (result != null) {
                onResult(result)
            }
            // The key is removed even for null, so a later resume finds nothing and cannot deliver
            // the same result twice.
            backStackEntry.savedStateHandle.remove<T>(key)
        }
    }
}
