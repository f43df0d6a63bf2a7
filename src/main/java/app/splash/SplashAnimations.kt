package app.splash

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Wraps [LottieAnimation] in a basic animator.
 *
 * When [playForward] is true the animation is played once, and as soon as it has
 * reached its end a [LaunchedEffect] invokes the provided [animationCompleteListener].
 * Otherwise the animation repeats indefinitely.
 *
 * @param rawResId The Lottie animation file ('.json' or a zipped '.lottie') in raw resources folder.
 * @param playForward If true the animation is played once, else it repeats indefinitely.
 * @param modifier [Modifier] for the view.
 */
@Composable
fun InfiniteLottieAnimation(@RawRes rawResId: Int, playForward: Boolean, modifier: Modifier, animationCompleteListener: AnimationCompleteListener) {
    val raw = LottieCompositionSpec.RawRes(rawResId)

    val composition by rememberLottieComposition(raw)

    // Lottie treats Int.MAX_VALUE iterations as repeating forever, so in the repeating case the
    // progress never reaches its end.
    val iterations = if (playForward) 1 else Int.MAX_VALUE

    val speed = 1.0f

    // isPlaying is always true, and restartOnPlay makes playback start over from the beginning
    // whenever playing resumes.
    val progress = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = iterations,
        speed = speed,
        restartOnPlay = true
    )

    LottieAnimation(
        composition = composition,
        progress = { progress.value },
        modifier = modifier.background(Color.White),
        contentScale = ContentScale.Crop
    )

    // Notify the listener once a single forward run has finished
    if (progress.isAtEnd && playForward) {
        // Keyed on Unit, the effect runs once while this branch stays composed, so later
        // recompositions at the end do not call the listener again.
        LaunchedEffect(key1 = Unit) {
            animationCompleteListener()
        }
    }
}
