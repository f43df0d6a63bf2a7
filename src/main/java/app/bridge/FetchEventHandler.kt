/*
 * Reacts to intercepted fetch calls from the page. A substring check against the known FetchEvent
 * paths rejects uninteresting events before any JSON parsing. The parsed event's exact path then
 * picks the action: an account request raises an account auth event on the view model, and the
 * legacy login pixel sends a successful-login GTM event on the view model's dispatcher.
 */
package app.bridge

import androidx.lifecycle.viewModelScope
import com.briridor.model.AuthEvent
import com.briridor.model.FetchEvent
import com.briridor.model.GtmEvent
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel
import kotlinx.coroutines.launch

/**
 * Called on each interception of a fetch.
 */
internal class FetchEventHandler(private val viewModel: WebContainerFragmentViewModel) :
    (String) -> Unit {
    override fun invoke(event: String) {

        // Filter out interesting endpoints
        val paths = FetchEvent.PATH.values().filter { event.contains(it.path) }

        // The substring match only decides whether to parse; the exact path is matched again after
        // parsing.
        if (paths.isEmpty()) return

        // convert raw string to object
        val eventObject = try {
            val adapter = viewModel.deserializeStringToObject.moshi.adapter(FetchEvent::class.java)
            adapter.fromJson(event)
        } catch (exception: Exception) {
            null
        }

        // Malformed JSON and paths that match no branch are dropped silently.
        if (eventObject != null) {
            when (eventObject.path) {
                FetchEvent.PATH.PLAYER_ACCOUNT.path -> {
                    viewModel.onNewAuthEvent(AuthEvent(AuthEvent.EventType.ACCOUNT.type, emptyList()))
                }
                FetchEvent.PATH.TRACKING_OLD_PIXEL_LOGIN.path -> {
                    // This is for 'login' only.
                    val gtmEvent = GtmEvent(
                        GtmEvent.EventName.TRACK_EVENT,
                        GtmEvent.EventCategory.LOGIN,
                        GtmEvent.EventAction.SUCCESSFUL.action
                    )
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        sendGtmEvent(viewModel, gtmEvent)
                    }
                }
            }
        }
    }
}
