/*
 * Base for web container fragments. It lends them the activity's view model factory and, once the
 * view exists, binds the nav host's NavController to that view so Navigation lookups from it
 * resolve.
 */
package app.bridge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.briridor.lyllo.R
import viewmodel.BaseViewModel

/**
 * Base of the web container fragment: its view model comes from the activity's factory, which
 * builds it from the app's dependency graph.
 */
abstract class BaseWebFragment : Fragment() {
    /**
     * The concrete view model comes from each subclass; this class only declares it.
     */
    abstract val viewModel: BaseViewModel

    /**
     * A getter, not a stored value: each access reads the activity's factory, so it needs the
     * fragment attached, since requireActivity throws otherwise.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web container sits beside the nav host, not in it: its view takes the host's
        // controller, so that the navigation it binds reaches the app's graph.
        (parentFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment)
            ?.let { Navigation.setViewNavController(view, it.navController) }
    }
}
