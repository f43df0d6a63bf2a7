/*
 * Adapts one stored target to two callbacks: as a LiveData observer it hands each value to the
 * target as a function, and as a deep link listener it routes the link into the target as the main
 * view model.
 */
package app.navigation

import androidx.lifecycle.Observer

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.briridor.ui.main.MainActivityViewModel

import logging.Logger

// target is the function an observer calls, or the view model a deep link updates
class CallbackAdapter(val target: Any, val kind: Int) : Observer<Any?>, DeepLinkListener {
    override fun onChanged(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        // A target of the wrong type for the callback being used throws ClassCastException here.
        val viewModel = target as MainActivityViewModel
        when (deepLinkResult.status) {
            DeepLinkResult.Status.NOT_FOUND -> {}
            DeepLinkResult.Status.ERROR -> {
                Logger.log("There was an error getting Deep Link data: " + deepLinkResult.error)
            }
            else -> {
                val deepLink = deepLinkResult.deepLink
                try {
                    Logger.log("The DeepLink data is: $deepLink")
                    // A null deep link throws here and lands in the catch below, as does any
                    // failure in the view model call.
                    var deepLinkValue = deepLink.deepLinkValue
                    if (deepLinkValue == null) deepLinkValue = deepLink.getStringValue("link")
                    Logger.log("The DeepLink will route to: $deepLinkValue")
                    viewModel.updateDeeplinkOrLoadUrl.invoke(deepLinkValue)
                } catch (exception: Exception) {
                    Logger.log("DeepLink data came back null: $exception")
                }
            }
        }
    }
}
