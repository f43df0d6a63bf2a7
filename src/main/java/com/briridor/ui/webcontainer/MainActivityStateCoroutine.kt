package com.briridor.ui.webcontainer

import com.briridor.ui.main.MainActivity
import androidx.compose.runtime.State

internal class MainActivityStateCoroutine(
    private val fragment: WebContainerFragment,
    private val grantedState: State<Boolean>
) {

    operator fun invoke() {
        if (!grantedState.value) {
            (fragment.activity as MainActivity).handlePendingDeepLink()
        }
    }
}
