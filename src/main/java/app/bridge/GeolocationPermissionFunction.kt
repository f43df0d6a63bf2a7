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
        origin: String,
        callback: GeolocationPermissions.Callback
    ) {
        val baseUrl = model.getBaseUrl.baseUrlRepository.baseUrl
        // Same host as the base URL. Other origins, or any request before baseUrl is known, get
        // no answer on callback here.
        if (baseUrl != null && model.checkUrlIsOurDomain.isSameHost(origin)) {
            model.pushWebEvent(WebContainerAction.HandleGeolocationPermission(origin, callback))
        }
    }
}
