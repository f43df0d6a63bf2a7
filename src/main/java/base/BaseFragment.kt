/*
 * Makes subclass fragments resolve their view models through the host activity's factory instead
 * of their own default.
 */
package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the screens' fragments: their view models come from the activity's factory, which
 * builds them from the app's dependency graph.
 */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    /**
     * requireActivity throws when the fragment isn't attached, so view models must be requested
     * only while it is attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
