// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the event handler the app
// registers for push notification and silent message events.
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
