/*
 * Calls MainActivity.handlePendingDeepLink only when the loading state reads false; while loading,
 * it does nothing and needs another call.
 */
package com.briridor.ui.webcontainer

import com.briridor.ui.main.MainActivity
import androidx.compose.runtime.State

internal class PendingDeepLinkEffect(
    private val fragment: WebContainerFragment,
    private val loadingState: State<Boolean>
) {

    operator fun invoke() {
        if (!loadingState.value) {
            (fragment.activity as MainActivity).handlePendingDeepLink()
        }
    }
}
