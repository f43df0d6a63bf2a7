/*
 * Prepares the Robolectric process as a device would before the app starts, then drives the app's
 * screens for end-to-end tests. launch and launchController call boot and then start the launcher
 * activity. loadThePage, logInOnThePage and runUntil move the web container and the looper
 * forward. texts, click, type and scrollToEnd read and act on views and Compose semantics. The
 * object lives as long as the JVM, so each boot first undoes what the previous one set.
 */
package com.briridor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import app.bridge.WebBridge
import app.di.AppComponent
import app.di.BaseApplication
import app.repository.loginWithCredentials
import app.result.ApiResult
import com.briridor.model.request.LoginRequest
import com.briridor.model.response.LoginResponse
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.briridor.lyllo.R
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * What a device gives the app before it starts, under Robolectric: a release build (no test keys),
 * the providers its manifest declares, a process handler for uncaught failures, and the site's
 * backend (the stand-in, over HTTPS at www.lyllo.test, which the test JVM's hosts file puts on
 * loopback) as the remote configuration names it.
 */
object DeviceHost {
    /**
     * Built once per JVM on first use. It makes a temporary EC key pair and a self-signed
     * certificate for the backend's host name, valid for two days, and copies the certificate into
     * a separate PKCS12 store for the client side. Every later test reuses this server and its
     * port.
     */
    val backend: BackendServer by lazy {
        val dir = Files.createTempDirectory("lyllo-tls").toFile()
        val keys = File(dir, "backend.p12")
        val trust = File(dir, "trust.p12")
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=www.lyllo.test",
            "-ext", "SAN=dns:www.lyllo.test", "-validity", "2", "-keystore", keys.path, "-storepass", "secret", "-storetype", "PKCS12")
        keytool("-exportcert", "-alias", "backend", "-keystore", keys.path, "-storepass", "secret", "-file", File(dir, "backend.crt").path)
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", File(dir, "backend.crt").path, "-keystore", trust.path,
            "-storepass", "secret", "-storetype", "PKCS12")
        // The JVM's default SSL context reads these properties when it is first built, so they are
        // set before anything in the process makes an HTTPS connection. Port 0 lets the system
        // pick a free port.
        System.setProperty("javax.net.ssl.trustStore", trust.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "secret")
        BackendServer().start(0, keys, "secret")
    }

    private fun keytool(vararg args: String) {
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, *args).redirectErrorStream(true).start()
        // Runs the keytool of the JDK running the tests. Stderr is merged into stdout, so on a
        // non-zero exit check fails with all of the tool's output as its message.
        check(process.waitFor() == 0) { process.inputStream.bufferedReader().readText() }
    }

    /** The remote-config keys the last boot set, cleared at the next. */
    private val remoteKeys = mutableSetOf<String>()

    /**
     * Boots in [country] (the backend's geo-IP answer), with the [remoteConfig] values set on the
     * remote config and the Wi-Fi [validated] or not.
     */
    fun boot(country: Pair<String, String> = "SE" to "sweden", remoteConfig: Map<String, String> = emptyMap(), validated: Boolean = true) {
        // The port is whatever follows the last colon of the base URL, e.g. "8443" for one ending
        // ":8443". Reading it first also starts the lazy backend.
        val port = backend.baseUrl.substringAfterLast(':')
        backend.countryCode = country.first
        backend.countryName = country.second
        // Properties from the previous boot are removed first, so a key set by one test never
        // reaches a later boot that leaves it out.
        remoteKeys.forEach { System.clearProperty("remoteconfig.$it") }
        remoteKeys.clear()
        remoteConfig.forEach { (key, value) -> System.setProperty("remoteconfig.$key", value) }
        remoteKeys += remoteConfig.keys
        System.setProperty("remoteconfig.domain", "lyllo.test")
        // Set on every boot to a colon and the port, e.g. ":8443", since port 0 gives a different
        // port in each JVM run.
        System.setProperty("remoteconfig.domain_name", ":$port")
        ShadowBuild.setTags("release-keys")
        freshComposeDispatcher()
        // Frames come as the host's clock moves on, so an endless animation can't hold the looper.
        ShadowChoreographer.setPaused(true)
        // Replaces the active network's capabilities with Wi-Fi and internet. Validated is added
        // only when validated is true, so a test can boot on a connection the system has not
        // confirmed.
        val connectivity = context().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (validated) shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // Runs last, once the properties above are set. It creates the provider under the
        // authority the manifest gives it and runs its onCreate.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context().packageName}.firebaseinitprovider")
    }

    /**
     * Compose's main-thread dispatcher lives as long as the JVM, while Robolectric empties the main
     * looper after each test: a wake-up the dispatcher posted in an earlier test is dropped and it
     * would wait for it forever, running nothing on the main thread. A new process starts it clean.
     */
    fun freshComposeDispatcher() {
        // The fields below are private and read by reflection. If the library renames one,
        // getDeclaredField throws NoSuchFieldException.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        // Done under the dispatcher's own lock so no thread adds work midway. With both queues and
        // both scheduled flags reset, the next dispatch posts a new wake-up instead of waiting for
        // a lost one.
        synchronized(field("lock").get(main)) {
            (field("toRunTrampolined").get(main) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(main) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(main, false)
            field("scheduledFrameDispatch").setBoolean(main, false)
        }
    }

    /** Boots the host as [boot] does, then starts the manifest's launcher activity by its launcher intent. */
    fun launch(country: Pair<String, String> = "SE" to "sweden", remoteConfig: Map<String, String> = emptyMap(), validated: Boolean = true): FragmentActivity =
        launchController(country, remoteConfig, validated).get() as FragmentActivity

    /** As [launch], keeping the controller that moves the activity through its lifecycle as the system does. */
    fun launchController(country: Pair<String, String> = "SE" to "sweden", remoteConfig: Map<String, String> = emptyMap(), validated: Boolean = true): ActivityController<Activity> {
        boot(country, remoteConfig, validated)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().packageName)
        // single() fails unless exactly one activity answers the launcher intent. setup() then
        // takes it through create, start and resume until it is visible.
        val info = context().packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup()
    }

    /** The nav host's current destination id. */
    fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /** The web container's web view, once the fragment has made it. */
    fun webView(activity: FragmentActivity): WebView? =
        activity.supportFragmentManager.findFragmentByTag("webviewFragment")?.view?.let(::findWebView)

    /**
     * The site's page in [activity]'s web container (the host's part): the start URL finishes
     * loading and the page tells the app it has loaded. Gives the page's side of the bridge.
     */
    fun loadThePage(activity: FragmentActivity): WebBridge {
        // Waits until the web view exists and has been asked to load a URL. The shadow only
        // records the URL and loads nothing, so the finish callback is called by hand. If this
        // never happens within runUntil's limit, the !! below fails.
        runUntil { webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = webView(activity)!!
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // The bridge is the object the app added under the JavaScript name CmnAndroid. WebLoaded
        // is posted in the page's own array format, as the page would send it.
        return (shadowOf(webView).getJavascriptInterface("CmnAndroid") as WebBridge).also {
            it.postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
        }
    }

    /**
     * The player logs in on [page] with the backend, which leaves the session cookie (and any
     * other [cookies]) on the site, then the page fetches the account. Gives the session key.
     */
    fun logInOnThePage(page: WebBridge, vararg cookies: String): String {
        // Uses the app's own component, so the login runs on the same repositories and base URL
        // the app uses.
        val component = (context() as BaseApplication).generatedComponent() as AppComponent
        val login = runBlocking { component.authRepository.get().loginWithCredentials(LoginRequest("player@example.com", "secret", 0, "lyllo-android", null, true)) }
        val sessionKey = (login as ApiResult.Success<LoginResponse>).value.sessionKey!!
        val site = component.setBaseUrlUseCase.get().baseUrlRepository.baseUrl
        (listOf("sessionId=$sessionKey") + cookies).forEach { CookieManager.getInstance().setCookie(site, it) }
        // The cookies are already in the cookie manager when the page asks the app for the
        // account.
        page.fetchEvent("""{"path":"/player/account","args":{"method":"GET"}}""")
        return sessionKey
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    fun context(): Context = ApplicationProvider.getApplicationContext()

    /** Lets the main looper and the app's background work run until [done] or about 20 seconds. */
    fun runUntil(done: () -> Boolean) {
        // Each of the 200 rounds advances the main looper's clock by 100 ms and sleeps 20 ms of
        // real time so background threads can progress. That adds up to 20 s of looper time and
        // about 4 s of sleep. Reaching the limit returns without failing, so the caller sees the
        // timeout only through its own next check.
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Lays out what changed since the last frame, as a device does before it draws (nothing draws here). */
    private fun androidx.compose.ui.node.RootForTest.laidOut() = apply { measureAndLayoutForTest() }

    private fun semanticTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::semanticTexts)

    /** The texts a person sees on [root]: the views' and the Compose semantics'. */
    fun texts(root: View): List<String> = when {
        // Visibility is checked at each level, so an INVISIBLE or GONE view hides everything under
        // it.
        root.visibility != View.VISIBLE -> emptyList()
        // Checked before ViewGroup because a Compose view is one too. It is laid out first so
        // recent changes show, and any failure reading its semantics gives no texts rather than an
        // error.
        root is AbstractComposeView -> runCatching<List<String>> {
            (root.getChildAt(0) as? androidx.compose.ui.node.RootForTest)?.laidOut()?.semanticsOwner?.unmergedRootSemanticsNode?.let(::semanticTexts).orEmpty()
        }.getOrDefault(emptyList())
        // A blank or empty TextView adds nothing.
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoots(root: View): List<SemanticsNode> = when {
        // Unlike texts, this ignores visibility and catches no failures, so nodes of a hidden
        // Compose view can still be found and acted on.
        root is AbstractComposeView -> listOfNotNull((root.getChildAt(0) as? androidx.compose.ui.node.RootForTest)?.laidOut()?.semanticsOwner?.unmergedRootSemanticsNode)
        root is ViewGroup -> (0 until root.childCount).flatMap { composeRoots(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** The innermost node on [root] that takes [action] and shows [text]. */
    private fun <T> taking(root: View, action: SemanticsPropertyKey<T>, text: String): T {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.children.firstNotNullOfOrNull(::find) ?: node.takeIf { action in it.config && text in semanticTexts(it) }
        return composeRoots(root).firstNotNullOfOrNull(::find)?.config?.get(action) ?: error("Nothing on screen shows \"$text\"")
    }

    /** Scrolls the Compose lists on [root] to their last item, as a person swipes to a list's end. */
    fun scrollToEnd(root: View) {
        fun scroll(node: SemanticsNode) {
            node.config.getOrNull(SemanticsActions.ScrollToIndex)?.action?.let { toIndex ->
                (99 downTo 0).firstOrNull { runCatching { toIndex(it) }.getOrDefault(false) }
            }
            // Children are visited after the node has scrolled, so nested lists are reached as
            // they stand after that scroll.
            node.children.forEach(::scroll)
        }
        composeRoots(root).forEach(::scroll)
    }

    /** Taps the Compose element on [root] that shows [text], as a person would. */
    fun click(root: View, text: String) {
        // taking throws when nothing matches, and the !! fails when the click action carries no
        // lambda.
        taking(root, SemanticsActions.OnClick, text).action!!.invoke()
    }

    /** Types [text] into the Compose field on [root] labelled [label], as a person would. */
    fun type(root: View, label: String, text: String) {
        // The label must be among the texts of the field's node or its descendants. The given text
        // replaces the field's content as a single AnnotatedString.
        taking(root, SemanticsActions.SetText, label).action!!.invoke(AnnotatedString(text))
    }
}
