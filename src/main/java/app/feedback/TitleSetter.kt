/*
 * Callback that writes each passed string into the title state.
 */
package app.feedback

import androidx.compose.runtime.MutableState

class TitleSetter(
    private val title: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(t: String) {
        title.value = t
    }

}
