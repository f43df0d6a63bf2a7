/*
 * Hands everything to InfiniteLottieAnimation with the splash raw resource, passing enabled and
 * the completion listener straight through.
 */
package app.splash

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.briridor.lyllo.R

/**
 * The splash animation: it repeats while the start-up runs; once [enabled], it plays to its end
 * and then calls [onClick].
 */
@Composable
fun SplashButton(modifier: Modifier, enabled: Boolean, onClick: AnimationCompleteListener) {
    InfiniteLottieAnimation(R.raw.splash_animation, enabled, modifier, onClick)
}
