/*
 * Renders the regulation header through Compose once a brand config is set, and formats cool-off
 * durations by license. Content reads the three state holders and two plain properties and passes
 * them to RegulationHeader, so writing any of the MutableState fields recomposes the header.
 */
package com.briridor.ui.regulation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.briridor.model.BrandConfigModel
import com.briridor.model.License

class RegulationHeaderComposeView(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    val configState: MutableState<BrandConfigModel?> = mutableStateOf(null)

    val casinoNetPositionState: MutableState<String> = mutableStateOf("")
    val coolOffTimeState: MutableState<Long?> = mutableStateOf(null)
    val isLoggedInState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * loggedInTime and listener are plain properties, not Compose state. Changing them alone does
     * not recompose; they are read on the next recomposition.
     */
    var loggedInTime: String? = null
    var listener: Listener? = null

    @Composable
    override fun Content() {
        // Nothing is rendered while the config is unset, when its license matches no License
        // value, or when regHeaderEnabled is false.
        val config = configState.value ?: return
        val license = License.values().firstOrNull { it == config.license } ?: return

        if (!config.regHeaderEnabled) return

        RegulationHeader(
            isLoggedIn = isLoggedInState.value,
            license = license,
            loggedInTime = loggedInTime,
            casinoNetPosition = casinoNetPositionState.value,
            timeMillis = coolOffTimeState.value,
            listener = listener
        )
    }

    object CoolOffFormatter {

        /**
         * Cuts the time to whole seconds, then builds HH:MM:SS, where OGA drops the seconds and
         * DEGA drops the hours and leaves minutes unpadded. For 3,725,000 ms, 3725 s gives
         * 01:02:05, OGA gives 01:02, and DEGA folds the hour into the minutes and gives 62:05.
         */
        @JvmStatic
        fun formatDuration(millis: Long, license: License): String {

            var diff = millis / 1000
            val dur = StringBuilder()
            var hours = 0
            var minutes = 0
            var seconds: Int

            // DEGA shows no hours part
            if (license != License.DEGA) {
                if (diff >= SECS_PER_HOUR) {
                    hours = (diff / SECS_PER_HOUR).toInt()
                    diff -= hours * SECS_PER_HOUR
                }
                // Hours of 100 or more print with three or more digits, since %02d only sets a
                // minimum width.
                dur.append("%02d".format(hours)).append(":")
            }
            if (diff >= SECS_PER_MINUTE) {
                minutes = (diff / SECS_PER_MINUTE).toInt()
                diff -= minutes * SECS_PER_MINUTE
            }

            if (license == License.DEGA) {
                dur.append(minutes)
            } else {
                dur.append("%02d".format(minutes))
            }

            // OGA shows no seconds part
            if (license != License.OGA) {
                dur.append(":")
                seconds = diff.toInt()
                dur.append("%02d".format(seconds))
            }

            return dur.toString()
        }
    }

    interface Listener {
        val panicButtonText: String
        fun onResponsibleGamingClick()
        fun onPanicConfirm()

        fun onPauseClick()
        /**
         * The only member with a default body, so implementers may leave the cool-off start
         * unhandled.
         */
        fun onCoolOffStart() {}
        fun onSelfTestClick()
    }
}

private const val SECS_PER_HOUR = 60 * 60
private const val SECS_PER_MINUTE = 60
