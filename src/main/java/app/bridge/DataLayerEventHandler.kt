/*
 * Turns each raw data-layer JSON string from the page into a GtmEvent and forwards it
 * asynchronously to sendGtmEvent in the view model's scope and dispatcher.
 */
package app.bridge

import androidx.lifecycle.viewModelScope
import com.briridor.model.GtmEvent
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel
import kotlinx.coroutines.launch

/**
 * Called every time there is a new DataLayer Event
 */
internal class DataLayerEventHandler(private val viewModel: WebContainerFragmentViewModel) :
    (String) -> Unit {
    override fun invoke(event: String) {
        val eventObject = try {
            val adapter = viewModel.deserializeStringToObject.moshi.adapter(GtmEvent::class.java)
            adapter.fromJson(event)
        } catch (exception: Exception) {
            null
        }?.takeIf { it.name != null }
        if (eventObject != null) {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                sendGtmEvent(viewModel, eventObject)
            }
        }
    }
}
