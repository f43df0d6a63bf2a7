package app.navigation

import androidx.lifecycle.Observer

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.briridor.ui.main.MainActivityViewModel
import com.briridor.ui.main.update

import logging.Logger

// kind selects which of the implemented callback roles acts on the target
class CallbackAdapter(val target: Any, val kind: Int) : Observer<Any?>, DeepLinkListener {
    /**
     * The target must be a one-argument function; kind is not consulted here.
     */
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val self = target as MainActivityViewModel
        when (val opStatus = deepLinkResult.status) {
            // A NOT_FOUND result is ignored without logging.
            DeepLinkResult.Status.NOT_FOUND -> {}
            DeepLinkResult.Status.ERROR -> {
                Logger.log("There was an error getting Deep Link data: " + deepLinkResult.error)
            }
            else -> {
                val deepLinkObj = deepLinkResult.deepLink
                try {
                    Logger.log("The DeepLink data is: $deepLinkObj")
                    // deepLinkValue takes precedence and the "link" string is only the fallback.
                    var dplinkValue = deepLinkObj.deepLinkValue
                    if (dplinkValue == null) dplinkValue = deepLinkObj.getStringValue("link")
                    Logger.log("The DeepLink will route to: $dplinkValue")
                    self.deeplinkOrLoadUrlUpdater.update(dplinkValue)
                } catch (exception: Exception) {
                    Logger.log("DeepLink data came back null: $exception")
                }
            }
        }
    }
}
