/*
 * Hosts a web page in a fragment whose UI is built entirely in Compose. The composition creates a
 * WebState, registers four activity-result launchers for camera permission, file picking,
 * camera-plus-storage style multiple permissions and geolocation, and hands them to a collector of
 * web container actions. It then renders WebContent with the load progress and the loading-layout
 * flag. The current web view and pending permission requests live in public fields, which the
 * result callbacks, given the fragment, can reach. The page URL is saved under "WebUrl" and, on
 * recreation, reposted as a LoadUrl route event once the view is resumed.
 */
package com.briridor.ui.webcontainer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.briridor.model.RouteEvent
import com.briridor.ui.main.MainActivity
import app.bridge.BaseWebFragment
import app.bridge.BridgeWebView
import app.bridge.FileChooserContract
import app.bridge.WebContent
import app.bridge.WebState
import logging.Logger
import app.navigation.NavBinder
import app.garvevio.UrlSchemeBridge
import kotlinx.coroutines.launch

class WebContainerFragment : BaseWebFragment() {

    override val viewModel: WebContainerFragmentViewModel by viewModels()

    /**
     * Cleared in onDestroy, so a held web permission request never outlives the fragment.
     */
    var pendingPermissionRequest: PermissionRequest? = null
    var pendingGeolocationPermission: WebContainerAction.HandleGeolocationPermission? = null
    /**
     * Stays null until the composition's first effect runs, so a state save before then stores no
     * URL.
     */
    var webView: BridgeWebView? = null

    /**
     * Lazy, so the view model is first touched in onViewCreated rather than at construction.
     */
    private val navBinder by lazy {
        NavBinder(viewModel)
    }

    /**
     * Built on first use inside the composition, when the fragment is attached; the cast throws if
     * the host activity is not MainActivity.
     */
    internal val garvevioInterface by lazy {
        UrlSchemeBridge(
            activity = activity as MainActivity,
            callback = viewModel
        )
    }

    @SuppressLint("UnsafeRepeatOnLifecycleDetector")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle, so the composition and its web view
            // are dropped when the view is destroyed, not only when the fragment is.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val context = LocalContext.current
                val coroutineScope = rememberCoroutineScope()
                // Rebuilt only if the context or scope changes, so recompositions keep the same
                // web view.
                val state = remember(context, coroutineScope) {
                    WebState(context, coroutineScope, viewModel, garvevioInterface)
                }
                // Keeps the current web view so its URL can be saved with the instance state
                LaunchedEffect(key1 = state.webView) {
                    webView = state.webView
                }
                // Collected only while the lifecycle is at least STARTED; each new value
                // recomposes and restarts the deep-link effect below.
                val loadingState = state.viewModel.isWebLoadingLayoutEnabled.webRoutingRepository.loadingLayoutEnabledFlow.collectAsStateWithLifecycle()

                // Launchers are registered on every composition, before any action can ask to
                // launch them.
                val videoCaptureLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestPermission(),
                    onResult = VideoCaptureGrantLambda(fragment = this@WebContainerFragment)
                )

                val fileChooserLauncher = rememberLauncherForActivityResult(
                    contract = FileChooserContract(),
                    onResult = FileChooserCallbackLambda(webState = state)
                )

                // Gets the file chooser launcher so a permission result can lead on to picking a
                // file.
                val permissionsResultLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestMultiplePermissions(),
                    onResult = CameraPermissionResultLambda(
                        filePickerLauncher = fileChooserLauncher,
                        fragment = this@WebContainerFragment,
                        webState = state
                    )
                )

                val geoPermissionLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.RequestMultiplePermissions(),
                    onResult = GeolocationPermissionLambda(fragment = this@WebContainerFragment)
                )

                val lifecycle = LocalLifecycleOwner.current.lifecycle
                // Keyed on Unit, so the action collector starts once per composition and runs
                // until it leaves.
                LaunchedEffect(key1 = Unit) {
                    CollectWebContainerActions(
                        lifecycle = lifecycle,
                        webState = state,
                        fragment = this@WebContainerFragment,
                        filePickerLauncher = fileChooserLauncher,
                        multiplePermissionLauncher = permissionsResultLauncher,
                        cameraPermissionLauncher = videoCaptureLauncher,
                        locationPermissionLauncher = geoPermissionLauncher
                    )()
                }
                // A new loading value cancels the running effect and starts a fresh one.
                LaunchedEffect(key1 = loadingState.value) {
                    PendingDeepLinkEffect(
                        fragment = this@WebContainerFragment,
                        loadingState = loadingState
                    )()
                }
                WebContent(
                    state.webView,
                    state.loadingProgressState.value,
                    loadingState.value
                )
            }
        }

    override fun onDestroy() {
        pendingPermissionRequest = null
        super.onDestroy()
    }

    /**
     * Nothing is stored when there is no web view or it has no URL yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        webView?.url?.let {
            outState.putString("WebUrl", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        navBinder.bindNavigation(fragment = this)
        // Runs only when a saved URL was restored, not on a first launch.
        savedInstanceState?.getString("WebUrl")?.let {
            Logger.log("kismet: url from savedInstanceState will be loaded on webview!")
            viewLifecycleOwner.lifecycleScope.launch {
                // Pushed once resumed: the activity's resume pushes its own route event, which
                // would otherwise replace this one before the new web view collects it.
                viewLifecycleOwner.lifecycle.withResumed {}
                viewModel.pushWebRouteEvent.postRouteEvent(
                    RouteEvent(RouteEvent.RouteName.LoadUrl, it)
                )
            }
        }
    }
}
