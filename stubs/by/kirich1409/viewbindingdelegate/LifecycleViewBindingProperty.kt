// Stand-in for the view-binding property delegates of by.kirich1409's
// viewbindingpropertydelegate (not served): the binding is made on first read and dropped when the
// lifecycle it belongs to is destroyed.
package by.kirich1409.viewbindingdelegate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class LifecycleViewBindingProperty<in R : Any, out T>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {
    private var viewBinding: Any? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it as T }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // This clears at once; the library posts the clear to the main thread, so the
                    // binding stays readable in onDestroyView.
                    clear()
                }
            })
            viewBinding = binding
        }
        return binding
    }

    fun clear() {
        viewBinding = null
    }
}

class FragmentViewBindingProperty<in F : Fragment, out T>(
    viewBinder: (F) -> T,
    private val viewNeedsInitialization: Boolean
) : LifecycleViewBindingProperty<F, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        if (viewNeedsInitialization) {
            checkNotNull(thisRef.view) { "Fragment doesn't have view associated with it or the view has been destroyed" }
        }
        return thisRef.viewLifecycleOwner
    }
}

class DialogFragmentViewBindingProperty<in F : DialogFragment, out T>(
    viewBinder: (F) -> T,
    private val viewNeedsInitialization: Boolean
) : LifecycleViewBindingProperty<F, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        // A fragment shown as a dialog binds to its own lifecycle, as its view may never exist.
        if (thisRef.showsDialog) return thisRef
        if (viewNeedsInitialization) {
            checkNotNull(thisRef.view) { "Fragment doesn't have view associated with it or the view has been destroyed" }
        }
        return thisRef.viewLifecycleOwner
    }
}
