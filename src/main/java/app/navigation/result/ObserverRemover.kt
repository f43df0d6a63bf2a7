/*
 * Unregisters an observer from a back stack entry's lifecycle when whichever lifecycle this
 * remover is attached to is destroyed.
 */
package app.navigation.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

internal class ObserverRemover(
    private val backStackEntry: NavBackStackEntry,
    private val observer: LifecycleEventObserver
) : LifecycleEventObserver {
    // Detaches the result observer once the observing owner is destroyed
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without this, the entry's lifecycle keeps holding the observer and its callback
            // after the observing owner is gone.
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
