/*
 * Builds the web container the way the app wires it, for Robolectric tests. Firebase starts first,
 * followed by the app's AppComponent graph, an activity, and a WebContainerFragmentViewModel built
 * from the graph's providers on Dispatchers.Main. The base URL is set to origin before WebState
 * creates the web view and its bridges. webView and cmnAndroid read the view's shadow on each
 * call. idle() runs pending main-looper work, and await polls a suspend read until it yields a
 * value.
 */
package app.bridge

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.garvevio.UrlSchemeBridge
import com.google.firebase.FirebaseApp
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The web container's state as the fragment builds it: the view model from the app's graph (as
 * ViewModelRegistry makes it), the web view with its bridges, on the site's origin.
 */
class WebFixture(val origin: String = "https://www.lyllo.test") {
    /**
     * Declared before the properties, and Kotlin runs init blocks and initializers in declaration
     * order, so Firebase is set up before the graph and the activity are created.
     */
    init {
        startFirebase()
    }

    val component = AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val viewModel = component.run {
        WebContainerFragmentViewModel(textResolver.get(), getPlayerStatusUseCase.get(), sameHostChecker.get(), onNewGtmEventUseCase.get(), parseJsonUseCase.get(), serializeJsonUseCase.get(), updateNewNotificationCountUseCase.get(), updateCasinoNetPositionUseCase.get(), updateCoolOffTimeUseCase.get(), updateBrandConfigUseCase.get(), logoutUseCase.get(), playerAccountUpdater.get(), loginStatusChecker.get(), isNetworkAvailableUseCase.get(), updateTranslationsUseCase.get(), isAccountMenuEnabledUseCase.get(), remoteConfigParserUseCase.get(), updateErrorStateUseCase.get(), getCurrentWebRouteEventUseCase.get(), webRouteDispatcher.get(), updateFirstLoadStatusOfWebUseCase.get(), isWebLoadingLayoutEnabledUseCase.get(), updateWebLoadingLayoutEnabledUseCase.get(), getUserAgentUseCase.get(), setBaseUrlUseCase.get(), getBaseUrlUseCase.get(), getSuccessfulWithdrawStatusUseCase.get(), isFeedbackFilledUseCase.get(), preferencesFlagUseCase.get(), isBiometricLoginEnabledUseCase.get(), Dispatchers.Main)
    }

    /**
     * Runs after the view model exists but before state is constructed, so the base URL is already
     * origin when WebState is built.
     */
    init {
        component.setBaseUrlUseCase.get().baseUrlRepository.baseUrl = origin
    }

    val state = WebState(activity, CoroutineScope(Dispatchers.Main), viewModel, UrlSchemeBridge(activity, viewModel))
    /**
     * A getter, so a web view that WebState replaces, as after a renderer crash, is seen on the
     * next read.
     */
    val webView: ShadowWebView get() = shadowOf(state.getWebView())
    val cmnAndroid get() = webView.getJavascriptInterface("CmnAndroid") as WebBridge

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The value [read] gives once the main looper's and the stores' work has run. */
    fun <T : Any> await(read: suspend () -> T?): T {
        // Up to 200 tries with 25 ms sleeps: about five seconds of sleeping plus each idle's work
        // before it gives up.
        repeat(200) {
            idle()
            // A non-null read returns from await at once; a null read means the next try.
            runBlocking { read() }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value")
    }
}

/**
 * What FirebaseInitProvider does as a device starts the app (Robolectric starts no providers).
 * Robolectric has no process default handler either, and Crashlytics then ends the process on any
 * background failure (Firebase Sessions finds no bound service here): such a failure is logged.
 */
fun startFirebase() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    // Initializes only when no default app exists, so creating many fixtures in one run does not
    // initialize Firebase twice.
    if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
}
