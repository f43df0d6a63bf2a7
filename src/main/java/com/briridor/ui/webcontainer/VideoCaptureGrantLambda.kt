/*
 * Grants the stored web permission request all its requested resources when the result is true,
 * otherwise denies it.
 */
package com.briridor.ui.webcontainer

internal class VideoCaptureGrantLambda(
    private val fragment: WebContainerFragment
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        fragment.pendingPermissionRequest?.let { if (p1) it.grant(it.resources) else it.deny() }
    }
}
