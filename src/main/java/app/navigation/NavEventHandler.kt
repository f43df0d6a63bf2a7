/*
 * Turns navigation events from a NavigationViewModel into calls on the NavController held by a
 * NavBinder. Navigate resolves the event's action id against the current destination, merges
 * default and event arguments, then either pops to a popUpTo target or navigates to the resolved
 * destination, throwing when the id cannot be resolved. Back and Up go straight to the controller.
 * Every case does nothing while the binder has no controller yet.
 */
package app.navigation

import android.os.Bundle

import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.internal.NavContext

import navevents.NavigationViewModel

/**
 * Implements the one-argument function type so CallbackAdapter can invoke it as a plain observer
 * callback.
 */
class NavEventHandler(val owner: NavBinder) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Any value that is not a NavEvent throws ClassCastException here.
        val navEvent = event as NavigationViewModel.NavEvent
        when (navEvent) {
            is NavigationViewModel.NavEvent.Navigate -> {
                val navController = owner.navController
                if (navController != null) {
                    val directions = navEvent.directions
                    val actionId = directions.actionId
                    val arguments = directions.arguments
                    val backStack = navController.currentBackStack.value
                    // With an empty back stack the graph itself is the starting node, so actions
                    // are looked up on the graph.
                    val currentNode: NavDestination? = if (backStack.isEmpty()) navController.graph else backStack.last().destination
                    if (currentNode == null) {
                        throw IllegalStateException("no current navigation node")
                    }
                    val action = currentNode.getAction(actionId)
                    var combinedArgs: Bundle? = null
                    val navOptions: NavOptions?
                    val destinationId: Int
                    // Without a matching action the id is treated as a destination id, with no
                    // options and no default arguments.
                    if (action != null) {
                        navOptions = action.navOptions
                        val defaultArguments = action.defaultArguments
                        destinationId = action.destinationId
                        if (defaultArguments != null) {
                            combinedArgs = Bundle()
                            combinedArgs.putAll(defaultArguments)
                        }
                    } else {
                        navOptions = null
                        destinationId = actionId
                    }
                    // Action defaults go in first, so event arguments override the same keys.
                    if (combinedArgs == null) {
                        combinedArgs = Bundle()
                    }
                    combinedArgs.putAll(arguments)
                    // Id 0 with a popUpTo target only pops: a popUpTo of destination X with
                    // inclusive true removes X too, without saving state.
                    if (destinationId == 0 && navOptions != null && navOptions.popUpToId != -1) {
                        navController.popBackStack(navOptions.popUpToId, navOptions.isPopUpToInclusive(), false)
                    } else {
                        require(destinationId != 0) {
                            "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
                        }
                        val node = navController.findDestination(destinationId)
                        if (node == null) {
                            val context = NavContext(navController.context)
                            val destinationName = NavDestination.getDisplayName(context, destinationId)
                            // A found action whose destination is missing fails here with the
                            // action named; a bare destination id fails below.
                            require(action == null) {
                                "Navigation destination $destinationName referenced from action " +
                                    "${NavDestination.getDisplayName(context, actionId)} cannot be found from the current destination $currentNode"
                            }
                            throw IllegalArgumentException(
                                "Navigation action/destination $destinationName cannot be found from the current destination $currentNode"
                            )
                        }
                        navController.navigate(node.id, combinedArgs, navOptions)
                    }
                }
            }
            NavigationViewModel.NavEvent.Back -> owner.navController?.popBackStack()
            // Up is the controller's own navigateUp: a pop, or a relaunch of the parent task stack.
            NavigationViewModel.NavEvent.Up -> owner.navController?.navigateUp()
        }
    }
}
