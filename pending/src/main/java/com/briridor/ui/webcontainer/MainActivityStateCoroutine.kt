package com.briridor.ui.webcontainer

import com.briridor.ui.main.MainActivity
import state.ObservableState

internal class MainActivityStateCoroutine(
    private val fragment: WebContainerFragment,
    private val grantedState: ObservableState<Boolean>
) {

    operator fun invoke() {
        if (!grantedState.value) {
            (fragment.activity as MainActivity).handlePendingDeepLink()
        }
    }
}
