package app.navigation

import android.os.Bundle

import androidx.core.os.bundleOf

import kotlin.jvm.internal.Lambda

import navcore.DeepLinkIntentBuilder
import navcore.DeepLinkRequest
import navcore.Destination
import navcore.DestinationGraph
import navcore.NavigationController
import navcore.NavigationOptions
import navcore.StartDestinationStep

import navevents.NavigationViewModel

/**
 * Events are dropped while owner has no navController, that is, before bindNavigation has run.
 */
class NavEventHandler(val owner: NavBinder) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(event: Any?) {
        val navEvent = event as NavigationViewModel.NavEvent
        when (navEvent) {
            is NavigationViewModel.NavEvent.Navigate -> {
                val navController = owner.navController
                if (navController != null) {
                    val directions = navEvent.directions
                    val actionId = directions.actionId()
                    val arguments = directions.arguments
                    val backQueue = navController.backQueue
                    // The current node is the top back stack entry's destination, or the root
                    // graph when the stack is empty.
                    val currentNode: Destination? = if (backQueue.isEmpty()) navController.rootGraph else backQueue.last().destination
                    if (currentNode == null) {
                        throw IllegalStateException("no current navigation node")
                    }
                    // If the current node has no action with this id, the id is used directly as a
                    // destination id, with no options.
                    val action = currentNode.findAction(actionId)
                    var combinedArgs: Bundle? = null
                    val navOptions: NavigationOptions?
                    val destinationId: Int
                    if (action != null) {
                        navOptions = action.options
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
                    // Action defaults go in first, so event arguments override the same keys;
                    // combinedArgs stays null when neither exists.
                    if (arguments != null) {
                        if (combinedArgs == null) {
                            combinedArgs = Bundle()
                        }
                        combinedArgs.putAll(arguments)
                    }
                    // Destination 0 with a popUpTo id means pop only; a change is dispatched only
                    // when something was actually popped.
                    if (destinationId == 0 && navOptions != null && navOptions.popUpToId != -1) {
                        if (navController.popBackStackTo(navOptions.popUpToId, navOptions.popUpToInclusive, false)) {
                            navController.dispatchDestinationChanged()
                        }
                    } else {
                        require(destinationId != 0) {
                            "Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo"
                        }
                        val node = navController.findDestination(destinationId)
                        if (node == null) {
                            val context = navController.context
                            val destinationName = Destination.displayName(destinationId, context)
                            // The error text differs by whether an action was found but its
                            // destination is missing, or no action matched at all.
                            require(action == null) {
                                "Navigation destination $destinationName referenced from action " +
                                    "${Destination.displayName(actionId, context)} cannot be found from the current destination $currentNode"
                            }
                            throw IllegalArgumentException(
                                "Navigation action/destination $destinationName cannot be found from the current destination $currentNode"
                            )
                        }
                        navController.navigate(node, combinedArgs, navOptions)
                    }
                }
            }
            // Back does nothing while unbound.
            NavigationViewModel.NavEvent.Back -> owner.navController?.popBackStack()
            NavigationViewModel.NavEvent.Up -> {
                val navController = owner.navController
                if (navController != null) {
                    // With more than one destination on the stack, Up is a plain pop; with only
                    // one, it relaunches through a new task stack.
                    if (navController.backStackDestinationCount() == 1) {
                        val thisActivity = navController.activity
                        val lastDeepLinkIntent = if (thisActivity != null && thisActivity.intent != null) thisActivity.intent.extras else null
                        // Without deep link ids in the extras, the standard parent walk is used.
                        if (lastDeepLinkIntent?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                            // standard home up
                            val backStack = navController.currentDestination()!!
                            var startStartDestinationId = backStack.id
                            var startDestination = backStack.parent
                            // Climbs parents until one whose start destination is not the child
                            // just left; that parent is the nearest destination. If every ancestor
                            // starts at its child, the loop ends without navigating.
                            while (startDestination != null) {
                                if (startDestination.startDestinationId != startStartDestinationId) {
                                    // We found the nearest destination from our current backstack,
                                    // now create the deep link bundle
                                    val deepLinkExtras = Bundle()
                                    // Intent data marks a deep link launch, so the intent and the
                                    // arguments parsed from the matching deep link are forwarded.
                                    if (thisActivity != null && thisActivity.intent != null && thisActivity.intent.data != null) {
                                        // It was a deep link, so add the full deep link intent
                                        deepLinkExtras.putParcelable("android-support-nav:controller:deepLinkIntent", thisActivity.intent)
                                        val graphs = navController.rootGraph!!
                                        val matchingDeepLink = graphs.matchDeepLink(DeepLinkRequest(thisActivity.intent))
                                        if (matchingDeepLink != null) {
                                            deepLinkExtras.putAll(matchingDeepLink.deepLink.extractArguments(matchingDeepLink.matchingArgs))
                                        }
                                    }
                                    // Now build a deep link intent that starts at the nearest destination found
                                    val nearestDestination = startDestination
                                    val nearestDestinationId = nearestDestination.id
                                    val parentsInCurrentBackstack = DeepLinkIntentBuilder(navController)
                                    // The builder's destinations are reset to the nearest
                                    // destination alone.
                                    parentsInCurrentBackstack.destinations.apply { clear() }.add(
                                        DeepLinkIntentBuilder.DestinationEntry(nearestDestinationId, null)
                                    )
                                    if (parentsInCurrentBackstack.graph != null) {
                                        parentsInCurrentBackstack.fillInIntent()
                                    }
                                    parentsInCurrentBackstack.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)
                                    parentsInCurrentBackstack.createTaskStack().startActivities()
                                    // The new task stack starts before this activity finishes.
                                    thisActivity?.finish()
                                    break
                                } else {
                                    startStartDestinationId = startDestination.id
                                    startDestination = startDestination.parent
                                }
                            }
                        } else if (navController.deepLinkHandled) {
                            // deep link home up
                            val thisActivityIntent = thisActivity!!.intent
                            val thisActivityIntentExtras = thisActivityIntent.extras!!
                            val deepLinkIds = thisActivityIntentExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!.toMutableList()
                            val deepLinkArgs = thisActivityIntentExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                            // The last id is the current destination; its args are popped together
                            // so the remaining lists keep matching indexes.
                            var previousDestinationId = deepLinkIds.removeLast()
                            val previousDeepLinkArgs = deepLinkArgs?.removeLast()

                            // With a single id there is no parent, so nothing happens.
                            if (deepLinkIds.isNotEmpty()) {
                                val previousDestination = NavigationController.findDestinationIn(navController.requireGraph(), previousDestinationId)
                                if (previousDestination is DestinationGraph) {
                                    // A graph id is followed down its start destinations to the
                                    // leaf, e.g. a graph starting at a graph that starts at X
                                    // yields X's id.
                                    previousDestinationId = generateSequence(
                                        previousDestination.findNode(previousDestination.startDestinationId, true),
                                        StartDestinationStep.INSTANCE
                                    ).last().id
                                }

                                val currentDestination = navController.currentDestination()
                                // The stack is relaunched only when that id is the current
                                // destination.
                                if (currentDestination != null && previousDestinationId == currentDestination.id) {
                                    // Rebuild the remaining deep link stack and relaunch it
                                    val parentsInCurrentBackstack = DeepLinkIntentBuilder(navController)
                                    val deepLinkExtras = bundleOf(
                                        "android-support-nav:controller:deepLinkIntent" to thisActivityIntent,
                                    )
                                    val savedDeepLinkExtras = thisActivityIntentExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                                    if (savedDeepLinkExtras != null) {
                                        // Saved extras go in after the intent entry and override
                                        // any matching key.
                                        deepLinkExtras.putAll(savedDeepLinkExtras)
                                    }
                                    parentsInCurrentBackstack.intent.putExtra("android-support-nav:controller:deepLinkExtras", deepLinkExtras)

                                    // Each remaining id is paired with the args at the same index,
                                    // and the intent is refilled after every addition.
                                    deepLinkIds.forEachIndexed { index, destinationId ->
                                        val destinationArgs = deepLinkArgs?.get(index)
                                        val parentDestinationId = destinationId
                                        parentsInCurrentBackstack.destinations.add(
                                            DeepLinkIntentBuilder.DestinationEntry(
                                                parentDestinationId, destinationArgs
                                            )
                                        )
                                        if (parentsInCurrentBackstack.graph != null) {
                                            parentsInCurrentBackstack.fillInIntent()
                                        }
                                    }
                                    parentsInCurrentBackstack.createTaskStack().startActivities()
                                    thisActivity.finish()
                                }
                            }
                        }
                    } else {
                        navController.popBackStack()
                    }
                }
            }
        }
    }
}
