/*
 * Receives the result of a Firebase push-token fetch and passes the token to an Emarsys push
 * client. It also serves as a Firebase component factory that returns the FirebaseRemoteConfig
 * instance. The companion maps integer action codes to strings.
 */
package app.di

import com.emarsys.Emarsys
import app.feature.isRegistered
import com.briridor.Comeondroid
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.flags.FeatureId
import logging.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class PushTokenHandler : OnCompleteListener<String>, ComponentFactory<Any?> {

    override fun create(container: ComponentContainer): Any? {
        return FirebaseRemoteConfig.getInstance()
    }

    companion object {

        @JvmStatic
        fun getActionName(action: Int): String {
            // Codes 1 to 3 map to names; any other code yields the literal text "null", not a null
            // reference.
            return if (action == 1) {
                "SHOW_DISABLED_PRODUCT_POPUP"
            } else if (action == 2) {
                "SHOW_EXTERNAL_SHOP"
            } else if (action == 3) {
                "SHOW_SUPPORT"
            } else {
                "null"
            }
        }

        // Maps an action code (1..6) to its key suffix; any other code throws.
        @JvmStatic
        fun getSuffix(action: Int): String {
            return when (action) {
                6 -> "_bs"
                5 -> "_fs"
                4 -> "_asti"
                3 -> "_astfd"
                2 -> "_astui"
                1 -> "_as"
                else -> throw NullPointerException()
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful()) {
            val token = task.getResult()
            Logger.log("Firebase Push Token received")
            // When the MOBILE_ENGAGE feature is registered, the token goes to
            // Emarsys.pushInternal, otherwise to loggingPushInternal; either way registerToken
            // gets null as its first argument.
            val pushClient = if (isRegistered(FeatureId.MOBILE_ENGAGE)) {
                Emarsys.pushInternal
            } else {
                Emarsys.loggingPushInternal
            }
            pushClient.registerToken(null, token)
        } else {
            // On failure nothing is registered; only the task's exception is logged.
            Logger.log("Fetching FCM registration token failed: " + task.getException())
        }
    }
}
