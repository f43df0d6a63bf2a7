/*
 * Nothing here grants or denies the request; it passes the same object on, so whoever handles the
 * pushed action must answer it.
 */
package app.bridge

import android.webkit.PermissionRequest
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Forwards a [PermissionRequest] to the [WebContainerFragmentViewModel] as a
 * [WebContainerAction.HandleWebkitPermission].
 */
internal class PermissionRequestFunction(private val model: WebContainerFragmentViewModel) :
    Function1<PermissionRequest, Unit> {
    override fun invoke(request: PermissionRequest) {
        // Every request is pushed with no host check, unlike the geolocation handler, which
        // filters by origin.
        model.pushWebEvent(WebContainerAction.HandleWebkitPermission(request))
    }
}
