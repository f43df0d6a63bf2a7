// Stand-in for the Emarsys SDK facade (com.emarsys:emarsys-sdk, not served; a marketing engine):
// the calls the app makes. It keeps the contact, the push token and the event handlers the app sets and
// sends nothing anywhere; the deep links it is asked to track are kept as the last tracked intent. Its
// mobile engage and predict parts, which calls reach through its handler, keep the contact in the same
// place; its push part keeps the token while mobile engage is on.
package com.emarsys

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.mobileengage.MobileEngageApi
import com.emarsys.mobileengage.api.event.EventHandler
import com.emarsys.mobileengage.push.PushInternal
import com.emarsys.predict.PredictRestrictedApi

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
        // Only kept in memory, with success reported at once, while the Emarsys SDK sends the
        // contact to its backend and reports that request's outcome.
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
        // Any intent is kept and success is reported at once, while the Emarsys SDK sends the
        // tracked link to its backend.
        lastTrackedDeepLink = intent
        completionListener?.onCompleted(null)
    }

    /** The handler the SDK's own work runs on. */
    val coreSdkHandler by lazy { Handler(Looper.getMainLooper()) }

    val mobileEngageApi: MobileEngageApi = object : MobileEngageApi {
        override fun setContact(contactFieldId: Int, contactFieldValue: String, completionListener: CompletionListener?) =
            Emarsys.setContact(contactFieldId, contactFieldValue, completionListener)

        override fun clearContact(completionListener: CompletionListener?) = Emarsys.clearContact(completionListener)
    }

    val predictRestrictedApi: PredictRestrictedApi = object : PredictRestrictedApi {
        override fun setContact(contactFieldValue: String) {
            this@Emarsys.contactFieldValue = contactFieldValue
        }

        override fun clearContact() {
            contactFieldValue = null
        }
    }

    /** The predict part while predict is off: calls are only logged. */
    val loggingPredictRestrictedApi: PredictRestrictedApi = object : PredictRestrictedApi {
        override fun setContact(contactFieldValue: String) {
            Log.d("Emarsys", "predict is off: setContact")
        }

        override fun clearContact() {
            Log.d("Emarsys", "predict is off: clearContact")
        }
    }

    /** The push token the app handed over, kept for the messages sent to this device. */
    var pushToken: String? = null
        private set

    val pushInternal: PushInternal = object : PushInternal {
        override fun registerToken(completionListener: CompletionListener?, pushToken: String) {
            // Only kept in memory, while the Emarsys SDK sends the token to its backend so that
            // pushes can reach the device.
            this@Emarsys.pushToken = pushToken
            completionListener?.onCompleted(null)
        }
    }

    /** The push part while mobile engage is off: the token is only logged. */
    val loggingPushInternal: PushInternal = object : PushInternal {
        override fun registerToken(completionListener: CompletionListener?, pushToken: String) {
            Log.d("Emarsys", "mobile engage is off: registerToken")
        }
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
