package app.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.BaseViewModel

/**
 * Base of the web container fragment: its view model comes from the activity's factory, which
 * builds it from the app's dependency graph.
 */
abstract class BaseWebFragment : Fragment() {
    abstract val viewModel: BaseViewModel

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
