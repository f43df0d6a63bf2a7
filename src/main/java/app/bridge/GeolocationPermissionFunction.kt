package app.bridge

import android.webkit.GeolocationPermissions
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel

/**
 * Intercepts geolocation-permission requests from WebViews but defers to the
 * [WebContainerFragmentViewModel] only when the requesting origin has the app's base URL's
 * host. Requests from other origins are ignored.
 */
internal class GeolocationPermissionFunction(private val model: WebContainerFragmentViewModel) :
    Function2<String, GeolocationPermissions.Callback, Unit> {
    override fun invoke(
        p1: String,
        p2: GeolocationPermissions.Callback
    ) {
        val baseUrl = model.getBaseUrl.baseUrlRepository.baseUrl
        // Same host as the base URL. Other origins, or any request before baseUrl is known, get
        // no answer on p2 here.
        if (baseUrl != null && model.checkUrlIsOurDomain(p1)) {
            model.pushWebEvent(WebContainerAction.HandleGeolocationPermission(p1, p2))
        }
    }
}
