/*
 * Bridges the checkout web page to native code. postMessage wraps the page's three strings in a
 * GarvevioResult and, on the UI thread, calls the callback method that matches its action.
 * openURLScheme launches a payment app by package name and falls back to that app's Play store
 * listing.
 */
package app.garvevio

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

/**
 * The Garvevio checkout's JavaScript interface, added to the web view as "GarvevioAndroid". The
 * checkout reports its outcome by callback name (GarvevioResult.CheckoutAction), which goes to
 * [callback]; a redirect to a payment app comes back through [openURLScheme].
 */
class UrlSchemeBridge(private val activity: Activity, private val callback: GarvevioCallback) {

    /**
     * Without this annotation the page's JavaScript cannot reach the method.
     */
    @JavascriptInterface
    fun postMessage(action: String?, data: String?, message: String?) {
        val result = GarvevioResult(action, data, message)
        // The page calls from its own thread; the callbacks run on the main thread.
        activity.runOnUiThread {
            when (result.action) {
                GarvevioResult.CheckoutAction.SUCCESS -> callback.handleSuccess(result)
                GarvevioResult.CheckoutAction.REDIRECT -> callback.handleRedirect(result)
                GarvevioResult.CheckoutAction.ABORT -> callback.handleAbort(result)
                GarvevioResult.CheckoutAction.ERROR -> callback.handleError(result)
                // A result with no action reaches no callback and is dropped silently.
                null -> {}
            }
        }
    }

    /** Opens [redirectUrl] in the app [packageName], or that app's store page when it is missing. */
    fun openURLScheme(packageName: String, redirectUrl: String) {
        // setPackage limits the view intent to that one app, so a missing app throws
        // ActivityNotFoundException instead of opening a chooser or browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)).setPackage(packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The store intent has no package set, so any app that handles the link may open it.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
