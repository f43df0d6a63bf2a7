// Stand-in for the view-binding property delegate (by.kirich1409.viewbindingdelegate), which no
// registry here serves: viewBinding(bind) for activities and fragments, the members the app calls.
package by.kirich1409.viewbindingdelegate

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the activity's content view (the first child of android.R.id.content) once. */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(bind: (View) -> T): ReadOnlyProperty<A, T> =
    object : ReadOnlyProperty<A, T> {
        private var binding: T? = null
        // The binding is kept for good here; the library clears it once the activity is destroyed.
        override fun getValue(thisRef: A, property: KProperty<*>): T =
            binding ?: bind(thisRef.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)).also { binding = it }
    }

/** Binds the fragment's view; the binding is dropped when the view is destroyed. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(bind: (View) -> T): ReadOnlyProperty<F, T> =
    object : ReadOnlyProperty<F, T> {
        private var binding: T? = null
        override fun getValue(thisRef: F, property: KProperty<*>): T {
            binding?.let { return it }
            val viewBinding = bind(thisRef.requireView())
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // This clears at once; the library posts the clear to the main thread.
                    binding = null
                }
            })
            binding = viewBinding
            return viewBinding
        }
    }
