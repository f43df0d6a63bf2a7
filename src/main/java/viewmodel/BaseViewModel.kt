/*
 * Actions become Events through dispatch, and Events become NavEvents through sendEvent, which
 * ends in NavigationViewModel.send. Screens and dialogs alike end up as NavEvent.Navigate.
 */
package viewmodel

import androidx.navigation.NavDirections
import app.di.ActionShowCoDialog
import navevents.NavigationViewModel

/**
 * Base of the screens' view models: the events a screen sends (navigate, back, show a dialog)
 * become navigation events for its NavBinder.
 */
abstract class BaseViewModel : NavigationViewModel() {

    sealed class Event {
        data class Navigate(val directions: NavDirections) : Event()
        object NavigateBack : Event()
        /** Dialogs are destinations of the nav graph, shown through their action. */
        data class ShowDialog(val directions: NavDirections) : Event()
    }

    sealed class Action {
        data class ShowCoDialog(val actionShowCoDialog: ActionShowCoDialog) : Action()
    }

    /**
     * ShowCoDialog passes its ActionShowCoDialog on as the dialog's NavDirections.
     */
    fun dispatch(action: Action) {
        when (action) {
            is Action.ShowCoDialog -> sendEvent(Event.ShowDialog(action.actionShowCoDialog))
        }
    }

    /**
     * The when covers the sealed Event exhaustively, so a new Event subtype fails to compile until
     * it is mapped here.
     */
    fun sendEvent(event: Event) {
        send(
            when (event) {
                is Event.Navigate -> NavEvent.Navigate(event.directions)
                Event.NavigateBack -> NavEvent.Back
                is Event.ShowDialog -> NavEvent.Navigate(event.directions)
            }
        )
    }
}
