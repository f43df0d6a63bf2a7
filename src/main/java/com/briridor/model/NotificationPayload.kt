/*
 * Models a notification with an optional default action whose nested payload may carry a url; the
 * companion holds three string constants.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPayload(
    val default_action: Action?
    ) {
    companion object {
        const val PAYLOAD = "payload"
        const val EMS = "ems"
        const val DEEPLINK_STRING = "DeepLink"
    }
    data class Action(val name: String?, val payload: Payload?) {
        data class Payload(val url: String?)
    }
}
