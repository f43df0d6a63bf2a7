/*
 * Draws an icon from a shared boolean state, showing the visibility drawable while the state is
 * true and visibility_off otherwise. Because the state is read during composition, the icon
 * recomposes when the state is flipped, as TogglePasswordVisibility does.
 */
package app.login

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.briridor.lyllo.R

private class PasswordVisibilityIcon(private val visibleState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = (
                    if (visibleState.value) {
                        painterResource(R.drawable.visibility)
                    } else {
                        painterResource(R.drawable.visibility_off)
                    }),
            contentDescription = null,
        )
    }
}
