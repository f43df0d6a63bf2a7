package com.briridor.ui.webcontainer

internal class VideoCaptureGrantLambda(
    private val fragment: WebContainerFragment
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) fragment.pendingPermissionRequest?.let { it.grant(it.resources) }
    }
}
