package com.briridor.ui.webcontainer

internal class GeolocationPermissionLambda(
    private val fragment: WebContainerFragment
) : Function1<Map<String, Boolean>, Unit> {

    override fun invoke(p1: Map<String, Boolean>) {
        val apiValue = p1.values.all { it }
        fragment.chromeClient?.let {
            it.callback.invoke(it.origin, apiValue, apiValue)
        }
        fragment.chromeClient = null
    }
}
