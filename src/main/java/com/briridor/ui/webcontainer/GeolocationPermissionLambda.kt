/*
 * Answers the stored geolocation prompt with one flag for both allow and retain, true only if
 * every permission was granted, then clears it.
 */
package com.briridor.ui.webcontainer

internal class GeolocationPermissionLambda(
    private val fragment: WebContainerFragment
) : Function1<Map<String, Boolean>, Unit> {

    override fun invoke(p1: Map<String, Boolean>) {
        val granted = p1.values.all { it }
        fragment.pendingGeolocationPermission?.let {
            it.callback.invoke(it.origin, granted, granted)
        }
        fragment.pendingGeolocationPermission = null
    }
}
