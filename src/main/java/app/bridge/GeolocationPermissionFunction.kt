package app.bridge

import android.webkit.GeolocationPermissions
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Intercepts geolocation-permission requests from WebViews but defers to the
 * [WebContainerFragmentViewModel] only when the requesting origin starts with the app's
 * base URL. Requests from other origins are ignored.
 */
internal class GeolocationPermissionFunction(private val model: WebContainerFragmentViewModel) :
    Function2<String, GeolocationPermissions.Callback, Unit> {
    override fun invoke(
        p1: String,
        p2: GeolocationPermissions.Callback
    ) {
        val baseUrl = model.getBaseUrl.baseUrlRepository.baseUrl
        // Prefix match on the origin. Other origins, or any request before baseUrl is known, get
        // no answer on p2 here.
        if (baseUrl != null && p1.startsWith(baseUrl)) {
            model.pushWebEvent(WebContainerAction.HandleGeolocationPermission(p1, p2))
        }
    }
}
