package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import androidx.navigation.NavController

import navevents.NavigationViewModel

class NavBinder(val viewModel: NavigationViewModel) {

    var navController: NavController? = null

    /**
     * Needs the fragment's view; events are observed only while that view lives.
     */
    fun bindNavigation(fragment: Fragment) {
        navController = NavHostFragment.findNavController(fragment)
        viewModel.navEvents.observe(fragment.viewLifecycleOwner, CallbackAdapter(NavEventHandler(this), 0))
    }

    /** Carries out one navigation event; an activity observes the events and hands each here. */
    fun handle(event: NavigationViewModel.NavEvent) = NavEventHandler(this).invoke(event)
}
