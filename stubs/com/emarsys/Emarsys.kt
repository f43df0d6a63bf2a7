// Stand-in for the Emarsys SDK facade (com.emarsys:emarsys-sdk, not served; a marketing engine):
// the calls the app makes. It keeps the contact and the event handlers the app sets and sends
// nothing anywhere; the deep links it is asked to track are kept as the last tracked intent.
package com.emarsys

import android.app.Activity
import android.content.Intent
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.mobileengage.api.event.EventHandler

object Emarsys {
    var contactFieldId: Int? = null
        private set
    var contactFieldValue: String? = null
        private set
    var lastTrackedDeepLink: Intent? = null
        private set

    @JvmStatic
    @JvmOverloads
    fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: CompletionListener? = null) {
        this.contactFieldId = contactFieldId
        this.contactFieldValue = contactFieldValue
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    @JvmOverloads
    fun clearContact(completionListener: CompletionListener? = null) {
        contactFieldId = null
        contactFieldValue = null
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    @JvmOverloads
    fun trackDeepLink(activity: Activity, intent: Intent, completionListener: CompletionListener? = null) {
        lastTrackedDeepLink = intent
        completionListener?.onCompleted(null)
    }

    @JvmStatic
    val push = Push()

    class Push {
        var notificationEventHandler: EventHandler? = null
            private set
        var silentMessageEventHandler: EventHandler? = null
            private set

        fun setNotificationEventHandler(eventHandler: EventHandler) {
            notificationEventHandler = eventHandler
        }

        fun setSilentMessageEventHandler(eventHandler: EventHandler) {
            silentMessageEventHandler = eventHandler
        }
    }
}
