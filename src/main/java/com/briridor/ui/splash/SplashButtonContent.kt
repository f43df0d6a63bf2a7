/*
 * Builds the splash button's composable content; buttonEnabled is read inside the lambda, so a
 * change to it recomposes the button. The full-size clickable has a do-nothing handler, while
 * ShowWebviewAction is the button's own onClick.
 */
package com.briridor.ui.splash

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.splash.SplashButton

fun splashButtonContent(
    buttonEnabled: State<Boolean>,
    splashFragment: SplashFragment,
): @Composable () -> Unit = {
    SplashButton(
        modifier = Modifier.fillMaxSize().clickable(onClick = NoOpFunction),
        enabled = buttonEnabled.value,
        onClick = ShowWebviewAction(splashFragment)
    )
}
