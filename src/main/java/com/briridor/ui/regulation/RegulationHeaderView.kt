/*
 * Draws the regulatory header in Compose and picks one layout per license. RegulationHeader
 * chooses among the OGA, DGA, SGA and DEGA headers, each built from the shared 44.dp base
 * modifier. The timers inside them tick every 500 ms by restarting a LaunchedEffect keyed on their
 * own state, and format their value through CoolOffFormatter. Clicks and the panic confirmation go
 * back through RegulationHeaderComposeView.Listener.
 */
package com.briridor.ui.regulation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.briridor.lyllo.R
import com.briridor.model.License
import kotlinx.coroutines.delay
import ui.panic.SwipeableRegulationHeader
import app.theme.AppTypography

/**
 * Shows the time left until timeMillis, an epoch-millisecond end time, refreshed about twice a
 * second.
 */
@Composable
fun CoolOffTimer(timeMillis: Long, modifier: Modifier) {
    // Remaining milliseconds, negative once the end time has passed. remember keeps the value
    // across recompositions, so only the effect below updates it.
    var millis by remember { mutableStateOf(timeMillis - System.currentTimeMillis()) }

    // Keying on millis restarts the effect after each update, so it keeps ticking every 500 ms
    // without an explicit loop.
    LaunchedEffect(millis) {
        // delay is cancellable, so leaving composition stops the tick before millis is written
        // again.
        delay(500)
        // Recomputed from the clock rather than reduced by 500, so late ticks don't add up. A tick
        // that arrives after 700 ms still shows the true remainder.
        millis = timeMillis - System.currentTimeMillis()
    }

    // At zero or below nothing is drawn, but the effect above keeps running while this stays
    // composed.
    if (millis > 0) {
        // Modifier order matters here. clip before background rounds the coloured area's corners
        // at 30 percent, and padding after background keeps the padding inside that colour.
        Row(modifier = modifier
            .clip(RoundedCornerShape(30))
            .background(color = colorResource(R.color.reg_header_cool_off_timer_bg))
            .padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint overrides the drawable's own colours, so the icon draws white on the timer
            // background.
            Icon(
                painter = painterResource(R.drawable.ic_dega_timer),
                contentDescription = "ic_dega_timer",
                modifier = Modifier.size(18.dp),
                tint = colorResource(R.color.white)
            )
            // Always formatted as DEGA, whatever license the caller holds. millis is positive here
            // because the branch above excludes zero and below.
            val formattedDuration = RegulationHeaderComposeView.CoolOffFormatter.formatDuration(
                millis,
                License.DEGA
            )
            // fillMaxWidth takes the width the 18.dp icon leaves, and TextAlign.End puts the text
            // against the right edge.
            Text(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.white),
                text = formattedDuration,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * DEGA header with the info area at the start, and the cool-off timer at the end while the end
 * time is still ahead.
 */
@Composable
fun DegaHeader(
    timeMillis: Long?,
    modifier: Modifier,
    infoText: String,
    panicButtonHandler: () -> Unit
) {
    // BoxWithConstraints exposes maxWidth, measured inside the 18.dp side padding, which sizes the
    // info area.
    BoxWithConstraints(
        modifier.padding(horizontal = 18.dp)
    ) {
        // A fresh Modifier, so the children don't inherit the header's height, background or
        // padding.
        val localModifier = Modifier
        // The info area gets maxWidth minus this width and a 26.dp gap. A 396.dp header gives a
        // maxWidth of 360.dp and an info area of 264.dp.
        val timerWidth = 70.dp
        // A 36.dp timer inside the 44.dp header leaves 4.dp above and below once it is centred.
        val timerHeight = 36.dp

        // The info area takes the width left over next to the timer
        SwipeableRegulationHeader(
            maxWidth - timerWidth - 26.dp,
            timerHeight,
            timerWidth,
            infoText,
            localModifier.align(Alignment.CenterStart),
            panicButtonHandler
        )

        // Checked only when this composes. A timer that expires later hides its own content
        // instead.
        if (
            timeMillis != null &&
            timeMillis > System.currentTimeMillis()
        ) {
            // The timer gets the end time rather than a remaining duration, and keeps the
            // remainder current by itself.
            CoolOffTimer(
                timeMillis,
                modifier = localModifier
                    .width(timerWidth)
                    .height(timerHeight)
                    .align(Alignment.CenterEnd)
                    .semantics(properties = CoolOffSemanticsLambda::invoke)
            )
        }
    }
}

/**
 * DGA header with the logged-in time centred when it is known, and a divider along the bottom
 * edge.
 */
@Composable
fun DgaHeader(loggedInTime: String?, modifier: Modifier) {
    // Box stacks its children, so the timer and the divider overlap, and each one places itself
    // with align.
    Box(
        modifier = modifier,
    ) {
        // With no login time only the divider is drawn.
        if (loggedInTime != null) {
            LoggedInTimer(
                loggedInTime = loggedInTime,
                color = colorResource(R.color.reg_header_label_color),
                license = License.DGA,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Declared last, so it draws over the rest of the Box content at the bottom.
        Divider(
            modifier = Modifier.align(Alignment.BottomStart),
            color = colorResource(R.color.reg_header_bottom_divider_color)
        )
    }
}

/**
 * Shows the time elapsed since loggedInTime, which must be an epoch-millisecond number held as a
 * string.
 */
@Composable
fun LoggedInTimer(loggedInTime: String, color: Color, license: License, modifier: Modifier = Modifier) {
    // Parsed again on every recomposition. toLong throws NumberFormatException for anything that
    // isn't a decimal Long.
    val loggedInTimeMillis = loggedInTime.toLong()
    // Elapsed milliseconds, negative if the login time lies in the future.
    var millis by remember { mutableStateOf(System.currentTimeMillis() - loggedInTimeMillis) }

    // The same self-restarting 500 ms tick as CoolOffTimer, counting up instead of down.
    LaunchedEffect(millis) {
        delay(500)
        // The remembered state isn't keyed on loggedInTime. After that string changes, the shown
        // value catches up on the next tick, once the effect restarts with the new start time.
        millis = System.currentTimeMillis() - loggedInTimeMillis
    }

    // Formatted for the caller's license, unlike CoolOffTimer, which always uses DEGA.
    val formattedDuration = RegulationHeaderComposeView.CoolOffFormatter.formatDuration(
        millis = millis,
        license = license,
    )

    // The caller's modifier comes first, so its alignment and padding apply before the semantics
    // tag.
    Text(
        modifier = modifier.semantics(properties = SessionTimerSemantics::invoke),
        text = formattedDuration,
        color = color,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * OGA header: the casino net position sits at the start and, when loggedInTime is set, the
 * logged-in time sits at the end, each 16.dp in from its edge. casinoNetPosition is shown exactly
 * as given, so any formatting must happen in the caller.
 */
@Composable
fun OgaHeader(loggedInTime: String?, casinoNetPosition: String, modifier: Modifier) {
    Box(modifier = modifier, ) {
        // Drawn even when casinoNetPosition is empty, which is RegulationHeader's default.
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .semantics(properties = CasinoNetPositionSemantics::invoke),
            color = colorResource(R.color.reg_header_label_color),
            text = casinoNetPosition,
            style = MaterialTheme.typography.bodySmall,
        )
        // Without a login time the end side stays blank. A non-numeric string makes LoggedInTimer
        // throw.
        if (loggedInTime != null) {
            LoggedInTimer(
                loggedInTime = loggedInTime,
                color = colorResource(R.color.reg_header_label_color),
                license = License.OGA,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 16.dp, vertical = 0.dp),
            )
        }
    }
}

/**
 * Picks one header per license. SGA shows whatever isLoggedIn is, while OGA, DGA and DEGA need
 * isLoggedIn. Any other combination draws nothing.
 */
@Composable
fun RegulationHeader(
    isLoggedIn: Boolean,
    license: License,
    loggedInTime: String? = null,
    casinoNetPosition: String = "",
    timeMillis: Long? = null,
    listener: RegulationHeaderComposeView.Listener? = null,
) {
    // Shared base for every header: 44.dp tall, full width, with the standard background.
    val modifier = Modifier
        .height(44.dp)
        .fillMaxWidth()
        .background(colorResource(id = R.color.reg_header_bg_color))
    // Supplies AppTypography, so the labelMedium and bodySmall styles below come from it.
    MaterialTheme(typography = AppTypography.typography) {
        // Each branch tests a different license, so at most one can match and their order has no
        // effect.
        if (license == License.OGA && isLoggedIn) {
            // casinoNetPosition reaches only this header. The other licenses ignore it.
            OgaHeader(loggedInTime, casinoNetPosition, modifier)
        } else if (license == License.DGA && isLoggedIn) {
            // The DGA header gets no listener, so it has nothing clickable.
            DgaHeader(loggedInTime, modifier)
        } else if (license == License.SGA) {
            // The SGA background is appended after the base one, so it paints over it.
            SgaHeader(
                loggedInTime,
                listener,
                modifier.background(colorResource(id = R.color.sga_reg_header_bg))
            )
        }  else if (license == License.DEGA && isLoggedIn) {
            // DEGA needs the listener for its label and its panic button. Without a listener
            // nothing is drawn.
            if (listener != null) {
                // timeMillis reaches only this header. A null end time shows no timer.
                DegaHeader(
                    timeMillis,
                    modifier,
                    infoText = listener.panicButtonText,
                    panicButtonHandler = { listener.onPanicConfirm() }
                )
            }
        }
    }
}

/**
 * SGA header with three action buttons, then the age label and, when loggedInTime is set, the logged-in
 * time. loggedInTime goes to LoggedInTimer, so it must be a numeric string.
 */
@Composable
fun SgaHeader(loggedInTime: String?, listener: RegulationHeaderComposeView.Listener? = null, modifier: Modifier) {
    // The caller's modifier already carries the height, the full width and both backgrounds, so
    // this Box covers the whole header.
    Box(
        modifier = modifier,
    ) {
        // fillMaxSize gives the Row the full 44.dp height, so CenterVertically centres the buttons
        // inside it.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // 20.dp before the first button and 15.dp between buttons fix the left part's spacing.
            // The age column gets whatever width remains.
            Spacer(modifier = Modifier.width(20.dp))
            // Clicks go to the listener. With no listener they do nothing.
            ActionButton(
                iconRes = R.drawable.ic_spelpause,
                text = "Spelpaus",
                modifier = Modifier.semantics(properties = PauseButtonSemantics::invoke),
                clickHandler = { listener?.onPauseClick() },
            )
            Spacer(modifier = Modifier.width(15.dp))
            // The label is a literal rather than a string resource, and ActionButton also uses it
            // as the icon's content description.
            ActionButton(
                iconRes = R.drawable.ic_spelgranser,
                text = "Spelgränser",
                modifier = Modifier.semantics(properties = ResponsibleGamingSemantics::invoke),
                clickHandler = { listener?.onResponsibleGamingClick() },
            )
            Spacer(modifier = Modifier.width(15.dp))

            ActionButton(
                iconRes = R.drawable.ic_sjalvtest,
                text = "Självtest",
                modifier = Modifier.semantics(properties = SelfTestSemantics::invoke),
                clickHandler = { listener?.onSelfTestClick() },
            )
            // Fills the rest of the row, so the 76.dp column can align to its right edge.
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // A fixed width is coerced to the incoming constraints, so if the buttons leave
                // less than 76.dp the column gets only what is left.
                Column (
                    modifier = Modifier
                        .width(76.dp)
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ){
                    // The age label is always shown. Only the timer below depends on loggedInTime.
                    Text(
                        text = stringResource(R.string.reg_header_age),
                        modifier = Modifier.semantics(properties = AgeLimitSemantics::invoke),
                        color = colorResource(id = R.color.sga_reg_header_tint_color),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    if(loggedInTime != null){
                        // The 1.dp gap is added only when the timer is shown, so the age label
                        // alone stays centred.
                        Spacer(modifier = Modifier.height(1.dp))
                    // With no modifier of its own, the timer follows the column's horizontal
                    // centring.
                    LoggedInTimer(
                        loggedInTime = loggedInTime,
                        color = colorResource(id = R.color.sga_reg_header_tint_color),
                        license = License.SGA,
                    )
                    }

                }
            }
        }

    }
}

/**
 * Icon-and-label button used for the SGA header actions. clickHandler runs on each click, and text
 * serves as both the visible label and the icon's content description.
 */
@Composable
fun ActionButton(
    iconRes: Int,
    text: String,
    modifier: Modifier,
    clickHandler: () -> Unit
) {
    // A transparent container and zero content padding make it look like an icon with a label.
    Button(
        onClick = { clickHandler() },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.sga_reg_header_tint_color)
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = text,
                modifier = Modifier.height(20.dp)
            )
            // softWrap false keeps each label on one line in the 44.dp header.
            Text(
                modifier = Modifier
                    .padding(start = 3.dp),
                text = text,
                softWrap = false,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
