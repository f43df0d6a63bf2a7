/*
 * Describes a routing action by its RouteName, with an optional string parameter, args and
 * argsCount.
 */
package com.briridor.model

data class RouteEvent(
    val name: RouteName, val param: String? = null, val args: String? = null,
    val argsCount: Int? = null
) {

    enum class RouteName {
        Empty,
        LoadUrl,
        StripURL,
        OpenInCustomTab,
        UpdateWebPath,
        ReplaceWebPath,
        PushWebPath,
        JsTask,
        SendBridgeEvent,
        RedirectToBankId,
        Idle,
        RedirectToBrowser,
        RedirectToNordeaId
    }

    companion object {
        /**
         * This is a getter, so each access builds a new but equal StripURL event.
         */
        val removeOverlayEvent: RouteEvent
            get() = RouteEvent(name = RouteName.StripURL, param = "overlay=global")
    }
}
