/*
 * Moves an event from the calling thread onto the UI handler: run wraps this task in an EVENT
 * DispatchTask, which later hands the context, name and data to the event handler there.
 */
package app.tasks

import android.content.Context
import android.os.Handler
import events.CacheableEventHandler
import org.json.JSONObject

class EventPostTask(
        val context: Context,
        val eventHandler: CacheableEventHandler,
        val uiHandler: Handler,
        val eventName: String?,
        val eventData: JSONObject?
) : Runnable {
    override fun run() {
        val dispatch = DispatchTask(eventHandler, DispatchTask.Kind.EVENT, this)
        uiHandler.post(dispatch)
    }
}
