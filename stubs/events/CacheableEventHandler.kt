// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): a handler of the events the page or
// a push sends, given the event's name and its payload.
package events

import android.content.Context
import org.json.JSONObject

fun interface CacheableEventHandler {
    fun handleEvent(context: Context, eventName: String?, payload: JSONObject?)
}
