/*
 * Turns web container actions from the view model's event flow into native work while the
 * lifecycle is at least STARTED. repeatOnLifecycle starts collection each time the lifecycle
 * reaches STARTED and cancels it when it falls below, with a fresh WebEventCollector each time.
 * The collector opens the file picker or asks for storage and camera access, sets orientation,
 * runs menu jobs on MainActivity, and answers WebView camera and location requests. Requests that
 * wait on a permission result are parked on the fragment's pendingPermissionRequest and
 * pendingGeolocationPermission, where the launcher callbacks can finish them.
 */
package com.briridor.ui.webcontainer

import app.main.AccountMenuJob
import app.main.ShowHamburgerMenuAction
import app.main.ShowRealityCheckAction
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.bridge.WebState
import com.briridor.lyllo.R
import com.briridor.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CollectWebContainerActions(
    private val lifecycle: Lifecycle,
    private val webState: WebState,
    private val fragment: WebContainerFragment,
    private val filePickerLauncher: ActivityResultLauncher<String>,
    private val multiplePermissionLauncher: ActivityResultLauncher<Array<String>>,
    private val cameraPermissionLauncher: ActivityResultLauncher<String>,
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>>
) {

    suspend operator fun invoke() {
        // repeatOnLifecycle suspends the caller until the lifecycle is destroyed, so invoke must
        // run in a coroutine that may stay suspended that long.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                webState.viewModel.eventFlowState.collect(
                    WebEventCollector(
                        fragment = fragment,
                        webState = webState,
                        filePickerLauncher = filePickerLauncher,
                        multiplePermissionLauncher = multiplePermissionLauncher,
                        cameraPermissionLauncher = cameraPermissionLauncher,
                        locationPermissionLauncher = locationPermissionLauncher
                    )
                )
            }
        }
    }

    private class WebEventCollector(
        private val fragment: WebContainerFragment,
        private val webState: WebState,
        private val filePickerLauncher: ActivityResultLauncher<String>,
        private val multiplePermissionLauncher: ActivityResultLauncher<Array<String>>,
        private val cameraPermissionLauncher: ActivityResultLauncher<String>,
        private val locationPermissionLauncher: ActivityResultLauncher<Array<String>>
    ) : FlowCollector<WebContainerAction?> {

        /**
         * The flow element is nullable. Null, and any action not matched below, falls through
         * every branch and is ignored. Actions that carry data are matched with is, and object
         * actions with ==.
         */
        override suspend fun emit(value: WebContainerAction?) {
            if (value is WebContainerAction.ShowFileChooser) {
                // CAMERA is always requested. The media permission depends on the API level: API
                // 34 gives CAMERA and READ_MEDIA_IMAGES, and API 30 gives CAMERA and
                // READ_EXTERNAL_STORAGE.
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                )

                // The picker opens only when every permission is granted. If one is missing, both
                // are requested together and this action ends without opening the picker.
                if (permissions.all {
                        ContextCompat.checkSelfPermission(
                            webState.context,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }) {
                    // The launcher's input is the document_chooser string from resources.
                    filePickerLauncher.launch(fragment.getString(R.string.document_chooser))
                } else {
                    multiplePermissionLauncher.launch(permissions)
                }
            } else if (value is WebContainerAction.ChangeOrientation) {
                fragment.activity?.requestedOrientation = value.orientation
            } else if (value is WebContainerAction.OpenURLSchemeWithGarvevioHandler) {
                fragment.garvevioInterface.openURLScheme(value.packageName, value.redirectUrl)
            } else if (value is WebContainerAction.ShowAccountMenu) {
                // The cast requires the fragment to be attached to MainActivity; a null activity
                // or any other activity type throws ClassCastException.
                val activity = fragment.activity as MainActivity
                // The job runs in the activity's lifecycleScope, so emit returns at once and
                // stopping this collector does not cancel the job.
                activity.lifecycleScope.launch { AccountMenuJob(activity, value.sourceUrl)() }
            } else if (value == WebContainerAction.ShowHamburgerMenu) {
                val activity = fragment.activity as MainActivity
                activity.lifecycleScope.launch { ShowHamburgerMenuAction(activity)() }
            } else if (value == WebContainerAction.CloseDrawers) {
                val activity = fragment.activity as MainActivity
                // CloseDrawers starts ShowRealityCheckAction on the activity.
                activity.lifecycleScope.launch { ShowRealityCheckAction(activity)() }
            } else if (value is WebContainerAction.HandleWebkitPermission) {
                val request = value.request
                // Only requests that include video capture are handled; any other request is
                // denied at once.
                if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    // The request is stored before asking, so the camera permission result can
                    // answer it later.
                    fragment.pendingPermissionRequest = request
                    val ctx = fragment.requireContext()
                    if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        if (ContextCompat.checkSelfPermission(
                                ctx,
                                Manifest.permission.CAMERA
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            // Grants every resource the request asked for, not just video capture.
                            request.grant(request.resources)
                        } else {
                            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    } else {
                        request.deny()
                    }
                } else {
                    request.deny()
                }
            } else if (value is WebContainerAction.HandleGeolocationPermission) {
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )

                // Both coarse and fine location must be granted to answer at once; the callback
                // then gets the origin and two true flags.
                if (permissions.all {
                        ContextCompat.checkSelfPermission(
                            webState.context,
                            it
                        ) == PackageManager.PERMISSION_GRANTED
                    }) {
                    value.callback.invoke(value.origin, true, true)
                } else {
                    // Kept until the location permission result arrives
                    fragment.pendingGeolocationPermission = value
                    // Both location permissions are requested together, and the callback is left
                    // unanswered here.
                    locationPermissionLauncher.launch(permissions)
                }
            }
        }
    }
}
