/*
 * Represents the commands a web container screen can be asked to carry out: closing drawers,
 * showing the hamburger menu, account menu or file chooser, opening a URL scheme with a given
 * package, changing orientation, and answering WebView permission or geolocation prompts. Object
 * cases carry no data, and data classes carry what their command needs. The two permission cases
 * hold platform objects that the receiver must answer. Each data class writes its own toString,
 * listing the class name and every field.
 */
package com.briridor.ui.webcontainer

import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest

sealed class WebContainerAction {
    object CloseDrawers : WebContainerAction()
    object ShowHamburgerMenu : WebContainerAction()
    object ShowFileChooser : WebContainerAction()

    data class OpenURLSchemeWithGarvevioHandler(
        val packageName: String,
        val redirectUrl: String) : WebContainerAction()
    {
        override fun toString(): String {
            return "OpenURLSchemeWithGarvevioHandler(packageName=$packageName, redirectUrl=$redirectUrl)"
        }
    }

    data class ShowAccountMenu(val sourceUrl: String) : WebContainerAction()
    {
        override fun toString(): String {
            return "ShowAccountMenu(sourceUrl=$sourceUrl)"
        }
    }

    data class ChangeOrientation(val orientation: Int) : WebContainerAction()
    {
        override fun toString(): String {
            return "ChangeOrientation(orientation=$orientation)"
        }
    }

    /**
     * A WebView PermissionRequest stays pending until the handler calls grant or deny on this
     * request.
     */
    data class HandleWebkitPermission(val request: PermissionRequest) : WebContainerAction()
    {
        override fun toString(): String {
            return "HandleWebkitPermission(request=$request)"
        }
    }

    /**
     * The handler answers the prompt by invoking callback with this same origin, an allow flag and
     * a retain flag.
     */
    data class HandleGeolocationPermission(
        val origin: String,
        val callback: GeolocationPermissions.Callback): WebContainerAction()
    {
        override fun toString(): String {
            return "HandleGeolocationPermission(origin=$origin, callback=$callback)"
        }
    }
}
