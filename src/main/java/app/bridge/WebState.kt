package app.bridge

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.garvevio.UrlSchemeBridge
import java.net.URISyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Central state holder for the WebView within the container fragment.
 *
 * On construction it launches a coroutine on [coroutineScope] that collects the view model's
 * route events and hands each one to a [RouteEventCollector].
 *
 * ## Bridge interfaces hosted on each WebView
 *
 * Two JavaScript interfaces are attached during [createWebView]:
 * - **`CmnAndroid`** ([cmnBridge]): the app's main bridge.
 * - **`GarvevioAndroid`** ([garvevioBridge]): the Garvevio bridge passed in through the constructor.
 *
 * Calls from native code into the page's JavaScript go through [callBridgeIfTrusted], which
 * checks that the current URL belongs to the app's domain first.
 */
class WebState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val viewModel: WebContainerFragmentViewModel,
    val garvevioBridge: UrlSchemeBridge
) {
    /**
     * Declared above webViewState on purpose. Its initializer calls createWebView, which reads
     * these delegates, and a delegate declared below it would still be null at that point. Every
     * WebView from createWebView shares these instances.
     */
    private val cmnBridge by lazy {
        WebBridge(
            DataLayerEventHandler(viewModel),
            FetchEventHandler(viewModel),
            BridgeMessageHandler(this),
            WebUrlChangeHandler(viewModel)
        )
    }

    /**
     * Chrome client of the WebView
     */
    private val chromeClient: ChromeClientImpl by lazy {
        ChromeClientImpl(
            context,
            LoadingProgressFunction(this),
            UploadPermissionFunction(viewModel),
            CreateWindowFunction(this),
            PermissionRequestFunction(viewModel),
            GeolocationPermissionFunction(viewModel),
        )
    }

    /**
     * Called whenever a WebView page lifecycle event is triggered
     * Page started, page finished
     */
    private val webViewClient: WebViewClientImpl by lazy {
        WebViewClientImpl(
            UrlNavigationHandler(this),
            PageStartedHandler(this),
            PageFinishedHandler(this),
            ReceivedErrorHandler(viewModel),
            HistoryUpdateHandler(viewModel),
            WebViewCrashHandler(this),
        )
    }

    /**
     * Current WebView instance
     */
    val webViewState = mutableStateOf(createWebView())
    /**
     * Starts as Initial, so WebContent shows no progress bar until the first progress callback.
     */
    val loadingProgressState = mutableStateOf<LoadState>(LoadState.Initial)

    /**
     * Runs after every property above is set, because the collector calls getWebView. Collection
     * lasts until coroutineScope is cancelled.
     */
    init {
        coroutineScope.launch {
            viewModel.getCurrentWebRouteEvent.webRouteRepository.routeEvent.collect(
                RouteEventCollector(this@WebState)
            )
        }
    }

    /**
     * The call is dropped silently when the page has no URL or the validator rejects it.
     */
    fun callBridgeIfTrusted(argCount: Int, functionName: String, args: String) {
        val currentUrl = getWebView().url

        if (currentUrl != null && viewModel.checkUrlIsOurDomain.isSameHost(currentUrl)) {
            getWebView().callJsHandler(argCount, functionName, args)
        }
    }

    fun getWebView(): BridgeWebView = webViewState.value

    @get:JvmName("webView")
    val webView: BridgeWebView get() = webViewState.value

    /**
     * Each call builds a fresh WebView with the same bridges and clients. WebContent swaps it in
     * once webViewState changes.
     */
    fun createWebView(): BridgeWebView {
        val newWebView = BridgeWebView(context)
        newWebView.addJavascriptInterface(cmnBridge, "CmnAndroid")
        newWebView.addJavascriptInterface(garvevioBridge, "GarvevioAndroid")

        newWebView.webChromeClient = chromeClient
        InstrumentInjector.setWebViewClient(newWebView, webViewClient)

        val customUserAgentSuffix = viewModel.getUserAgentSuffix()
        (newWebView.settings).apply {
            // A new WebView starts with the default agent, so the suffix is appended exactly once,
            // after a space.
            userAgentString = "$userAgentString $customUserAgentSuffix"
        }

        return newWebView
    }

    @Suppress("TooGenericExceptionCaught")
    fun openInCustomTab(uri: Uri) {
        val builtIntent = CustomTabsIntent
            .Builder()
            .build()

        val intent = builtIntent.intent
        try {
            // Check for custom tab compatible app
            val pkg = CustomTabsClient.getPackageName(context, null)
            // With no package, the plain VIEW intent is started only if something resolves it.
            // Otherwise nothing opens.
            if (pkg != null) {
                intent.setPackage(pkg)
                intent.data = uri
                ContextCompat.startActivity(context, intent, null)
            } else {
                // Default to regular web intent and send to browser of choice
                val defaultIntent = Intent(Intent.ACTION_VIEW, uri)
                if (defaultIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(defaultIntent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            // Recorded only, never rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * There is no resolve check or catch here, so ActivityNotFoundException reaches the caller
     * when nothing handles uri.
     */
    fun openInBrowser(uri: Uri) {
        val defaultIntent = Intent(Intent.ACTION_VIEW, uri)
        context.startActivity(defaultIntent)
    }

    /**
     * Opens [uri] in an installed app that can handle it, or invokes [fallback]
     * when no activity resolves for it.
     */
    @Suppress("TooGenericExceptionCaught")
    fun openOrFallback(uri: Uri, fallback: () -> Unit) {
        try {
            val customIntent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            // NEW_TASK lets startActivity work when context is not an Activity.
            customIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val manager: PackageManager = context.applicationContext.packageManager

            // MATCH_DEFAULT_ONLY matches the CATEGORY_DEFAULT activities that an implicit
            // startActivity would pick.
            val info: ResolveInfo? = manager.resolveActivity(
                customIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            if (info != null) {
                context.startActivity(customIntent)
            } else {
                // fallback runs inside the try, so a URISyntaxException it throws is also caught.
                fallback.invoke()
            }
        } catch (e: URISyntaxException) {
            timber.log.Timber.e(e)
        }
    }
}
