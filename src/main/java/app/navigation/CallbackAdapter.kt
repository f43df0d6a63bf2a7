package app.navigation

import androidx.lifecycle.Observer

// kind selects which of the implemented callback roles acts on the target
class CallbackAdapter(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * The target must be a one-argument function; kind is not consulted here.
     */
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}
