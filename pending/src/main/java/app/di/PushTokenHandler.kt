package app.di

import androidx.compose.ui.platform.e1_2
import app.feature.isRegistered
import com.briridor.Comeondroid
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import components.ComponentProvider
import components.DependencyContainer
import flags.Feature
import logging.Logger
import tasks.PendingTask
import tasks.TaskListener

class PushTokenHandler : TaskListener<String>, ComponentProvider {

    override fun getComponents(container: DependencyContainer): Any? {
        return RemoteConfigRegistrar.a(container)
    }

    companion object {

        @JvmStatic
        fun getActionName(action: Int): String {
            // Codes other than 1..3 return the four-letter string "null", not a null reference.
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

    /**
     * Called once the token fetch finishes, whether or not it succeeded.
     */
    override fun onComplete(task: PendingTask<String>) {
        val w = Comeondroid.w
        if (task.isSuccessful()) {
            val registered = task.getResult()
            Logger.log("Firebase Push Token received")
            // Which client receives the token depends on whether MOBILE_ENGAGE is registered when
            // the token arrives.
            val pushClient = if (isRegistered(Feature.MOBILE_ENGAGE)) {
                e1_2.M().H()
            } else {
                e1_2.M().F()
            }
            pushClient.registerToken(null, registered)
        } else {
            // A failed fetch is only logged; nothing here retries it.
            Logger.log("Fetching FCM registration token failed: " + task.getException())
        }
    }
}
