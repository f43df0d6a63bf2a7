/*
 * Builds the feedback sheet in Compose: a title and description, a five-star RatingBar, a
 * CommentBar for low ratings, and Cancel and Send buttons. FeedbackContent owns the rating and
 * comment text and passes them down; children report changes through lambdas, and sending,
 * dismissing and string lookup all go through FeedbackViewCallbacks. A 4 or 5 on a PLAY_STORE
 * install is sent at once, and every other case waits for Send. When the comment field gains
 * focus, a coroutine scrolls a small box below the buttons into view.
 */
package app.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.result.StringKey
import app.theme.LocalFeedbackTypographyDark
import com.briridor.lyllo.R
import kotlinx.coroutines.launch

/**
 * Holds the sheet's state: maxLength caps the comment, installSource gates the instant send on
 * high ratings, and isDarkTheme only changes the style of the typed text.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FeedbackContent(
    maxLength: Int,
    installSource: String,
    isDarkTheme: Boolean = false,
    listener: FeedbackViewCallbacks,
    modifier: Modifier,
) {
    // 0 means no star has been picked. RatingBar only reports 1 to 5, so once a star is tapped the
    // rating never goes back to 0. remember keeps both values across recomposition but not across
    // a configuration change.
    var rating by remember { mutableStateOf(0) }
    // Hoisted here so that CommentBar shows this text and FeedbackButtons sends the same text.
    var commentText by remember { mutableStateOf("") }
    // Remembered so that the Box below and the focus handler share one requester across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()

    // The caller's modifier comes before background, so any padding it carries lies outside the
    // colored area.
    Column(
        modifier = modifier.background(
            colorResource(R.color.feedback_dialog_background_color),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        ),
    ) {
        // Fixed spacers set every vertical gap, and the sheet's height follows its content.
        Spacer(modifier = Modifier.height(24.dp))

        // Every visible string on the sheet comes from listener.resolveString with a StringKey,
        // not from Android resources.
        Text(
            text = listener.resolveString(StringKey.MOBILEAPP_FEEDBACK_TITLE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .semantics { testTag = "feedbackpop_title" },
            color = colorResource(R.color.feedback_dialog_primary_text_color),
            style = MaterialTheme.typography.h6,
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = listener.resolveString(StringKey.MOBILEAPP_FEEDBACK_DESC),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .semantics { testTag = "feedbackpop_description" },
            color = colorResource(R.color.feedback_dialog_secondary_text_color),
            style = MaterialTheme.typography.caption,
        )

        Spacer(modifier = Modifier.height(26.dp))

        // RatingBar keeps no state: it draws the rating passed in, and this lambda writes each tap
        // back. The check reads the new value, so tapping star 5 on a PLAY_STORE install sets
        // rating to 5 and sends at once, while tapping star 2 only sets rating to 2. With any
        // other installSource, a 4 or 5 only updates the rating, and Send must be tapped.
        RatingBar(
            rating = rating,
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .semantics { testTag = "feedbackpop_ratingbar" },
            onRateUpdated = {
                rating = it
                // High ratings from Play Store installs are submitted right away, without a comment
                if (rating > 3 && installSource == "PLAY_STORE") {
                    // This fires on every tap of star 4 or 5, including a repeat tap on the same
                    // star, so sendFeedback can be called more than once. The comment is always
                    // passed as an empty string here.
                    listener.sendFeedback(rating, "")
                }
            },
        )

        Spacer(modifier = Modifier.height(36.dp))

        // The comment field shows only for ratings 1 to 3. At 0 (nothing picked yet) and at 4 or 5
        // it stays hidden. commentText is not cleared when it hides, so Send still passes whatever
        // was typed before.
        val isVisible = rating != 0 && rating < 4

        // Uses the default enter and exit animations. Once hidden, CommentBar leaves the
        // composition, so its remembered focus flag is false again when it comes back.
        AnimatedVisibility(
            visible = isVisible,
        ) {
            // Shows the hoisted text and writes edits back through onTextUpdate; CommentBar's own
            // length check runs first.
            CommentBar(
                maxLength = maxLength,
                commentText = commentText,
                isDarkTheme = isDarkTheme,
                listener = listener,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 26.dp)
                    .semantics { testTag = "feedbackpop_comment_bar" },
                onFocusChangeListener = { focused ->
                    if (focused) {
                        // bringIntoView suspends, so it needs a coroutine. This scope is cancelled
                        // when FeedbackContent leaves the composition.
                        scope.launch {
                            // The target is the Box below the buttons, so both the focused field
                            // and the buttons scroll into view.
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
                onTextUpdate = { commentText = it },
            )
        }

        // The buttons sit outside AnimatedVisibility, so they show for every rating, including 0.
        FeedbackButtons(commentText, rating, Modifier.fillMaxWidth().height(40.dp).padding(horizontal = 16.dp), listener)

        // Target brought into view when the comment field gains focus
        Box(Modifier.fillMaxWidth().height(10.dp).bringIntoViewRequester(bringIntoViewRequester))

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * A controlled field: it shows commentText and reports edits through onTextUpdate, so the text
 * changes only when the caller writes it back. A character counter sits below the field.
 */
@Composable
fun CommentBar(
    maxLength: Int,
    commentText: String,
    isDarkTheme: Boolean,
    listener: FeedbackViewCallbacks,
    modifier: Modifier,
    onFocusChangeListener: (Boolean) -> Unit,
    onTextUpdate: (String) -> Unit,
) {
    // This only switches the label between its focused and unfocused styles.
    val isFocusedState = remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // Dark mode uses the provided typography; light mode falls back to body2.
        val feedbackThemeToUse = if (isDarkTheme) {
            // In dark mode the typed text takes whatever LocalFeedbackTypographyDark provides at
            // this point in the tree.
            LocalFeedbackTypographyDark.current
        } else {
            MaterialTheme.typography.body2
        }

        // Only these colors are overridden and the rest keep TextFieldDefaults' values; the
        // transparent background lets the sheet color show through.
        val textColors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = colorResource(R.color.feedback_dialog_accent_color),
            textColor = colorResource(R.color.feedback_dialog_primary_text_color),
            cursorColor = colorResource(R.color.feedback_dialog_accent_color),
            placeholderColor = colorResource(R.color.feedback_dialog_secondary_text_color),
            backgroundColor = Color.Transparent,
        )

        // An edit that would push the text past maxLength is dropped whole, not cut down. With
        // maxLength 500 and 498 chars typed, pasting 5 chars gives 503, so the field stays at 498.
        TextField(
            value = commentText,
            onValueChange = { t ->
                if (t.length <= maxLength) onTextUpdate(t)
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                .heightIn(min = 56.dp, max = 260.dp)
                .onFocusEvent {
                    // Both true and false go up to FeedbackContent, which acts only on true by
                    // launching the scroll into view.
                    onFocusChangeListener(it.isFocused)
                    // The label reads this state, so a focus change restyles it.
                    isFocusedState.value = it.isFocused
                }
                .semantics { testTag = "feedbackpop_comment_input" },
            textStyle = feedbackThemeToUse,
            label = {
                Text(
                    listener.resolveString(StringKey.MOBILEAPP_FEEDBACK_HINT),
                    style =
                    if (isFocusedState.value) {
                        MaterialTheme.typography.caption.copy(color = colorResource(R.color.feedback_dialog_accent_color))
                    } else {
                        MaterialTheme.typography.body2.copy(color = colorResource(R.color.feedback_dialog_secondary_text_color))
                    },
                )
            },
            shape = RoundedCornerShape(8.dp),
            colors = textColors,
        )

        // length counts UTF-16 units, so one emoji can count as 2. The format uses the default
        // locale, e.g. "12 / 500".
        Text(
            String.format("%d / %d", commentText.length, maxLength),
            textAlign = TextAlign.End,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, end = 16.dp)
                .semantics { testTag = "feedbackpop_comment_count" },
            color = colorResource(R.color.feedback_dialog_secondary_text_color),
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * Draws five clickable stars in an evenly spaced row and reports the tapped star's number. It
 * holds no rating itself: a rating of 0 leaves all five stars empty, and any value of 5 or more
 * fills all five.
 */
@Composable
fun RatingBar(
    rating: Int,
    modifier: Modifier,
    onRateUpdated: (Int) -> Unit,
) {
    // max sets both how many stars are drawn and the highest number a tap can report.
    val max = 5

    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        for (i in 1..max) {
            // Stars 1 through rating are filled and tinted. For a rating of 3, stars 1 to 3 are
            // filled and 4 to 5 are empty.
            val icon = if (rating >= i) {
                painterResource(R.drawable.ic_filled_star)
            } else {
                painterResource(R.drawable.ic_empty_star)
            }

            // Screen readers read this text, and it also names each star, e.g.
            // "feedbackpop_rate_star3".
            val description = "feedbackpop_rate_star$i"
            val tintColor =
                if (rating >= i) {
                    colorResource(R.color.feedback_dialog_accent_color)
                } else {
                    colorResource(R.color.feedback_dialog_empty_star_tint_color)
                }

            // ColorFilter.tint blends with SrcIn by default, so the tint replaces each drawable's
            // colors while keeping its shape.
            val colorFilter = ColorFilter.tint(tintColor)

            // indication = null removes the press ripple. A tap reports only the star's index.
            Image(
                painter = icon,
                contentDescription = description,
                modifier =
                Modifier
                    .size(40.dp)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                    ) {
                        // A tap on the current star reports the same value again.
                        onRateUpdated(i)
                    },
                colorFilter = colorFilter,
            )
        }
    }
}

/**
 * Cancel always calls dismiss. Send passes the rating and comment as they stand, so a rating of 2
 * with the comment "slow" calls sendFeedback(2, "slow").
 */
@Composable
fun FeedbackButtons(
    commentText: String,
    rating: Int,
    modifier: Modifier,
    listener: FeedbackViewCallbacks,
) {
    // Both buttons take weight 1f, so after the 8dp spacer they split the row's width equally.
    Row(modifier) {
        // Cancel
        OutlinedButton(
            onClick = { listener.dismiss() },
            modifier = Modifier.height(40.dp).fillMaxWidth().weight(1f).semantics { testTag = "feedbackpop_cancel" },
            shape = RoundedCornerShape(36.dp),
            border = BorderStroke(1.dp, colorResource(R.color.feedback_dialog_cancel_button_border_color)),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = colorResource(R.color.feedback_dialog_primary_text_color),
            ),
        ) {
            Text(
                listener.resolveString(StringKey.BUTTON_CANCEL),
                style = MaterialTheme.typography.button,
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Send
        val isEnabled = rating > 3 || commentText.isNotBlank()

        // Send is enabled for a rating of 4 or 5 with no comment, or for any rating once the
        // comment has a non-space character. At rating 0 with an empty comment it stays disabled.
        // A comment of only spaces does not enable it.
        Button(
            modifier = Modifier.height(40.dp).fillMaxWidth().weight(1f).semantics { testTag = "feedbackpop_send" },
            onClick = { listener.sendFeedback(rating, commentText) },
            enabled = isEnabled,
            shape = RoundedCornerShape(36.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.feedback_dialog_accent_color),
                contentColor = colorResource(R.color.feedback_dialog_submit_button_enabled_text_color),
                disabledBackgroundColor = colorResource(R.color.feedback_dialog_submit_button_disabled_color),
                disabledContentColor = colorResource(R.color.feedback_dialog_submit_button_disabled_text_color),
            ),
        ) {
            // The label stays the same when the button is disabled; only the colors switch to the
            // disabled set.
            Text(listener.resolveString(StringKey.MOBILEAPP_FEEDBACK_SEND), style = MaterialTheme.typography.button)
        }
    }
}
