/*
 * Draws a CO dialog in Compose from a CODialogConfigData. dialogContent opens the Dialog window,
 * dialogLayout stacks the title block above the button bar, and buttonBar uses the config's layout
 * to pick a row or a column of text buttons. Every tap sends its CODialogResponse through the
 * single onClick passed in at the top, so only the caller decides what a response means. Text
 * comes from StringResource.resolve() and colors come from the co_dialog_ color resources.
 */
package app.dialog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.dialog.ButtonContainerLayout
import app.dialog.CODialogConfigData
import app.dialog.CODialogResponse
import app.dialog.StringResource
import app.theme.AppShapes
import com.briridor.lyllo.R

// HORIZONTAL lays the buttons out in a row, VERTICAL in a column.
@Composable
fun buttonBar(
    buttons: List<CODialogResponse>,
    onClick: (CODialogResponse) -> Unit,
    buttonContainerLayout: ButtonContainerLayout
) {
    when (buttonContainerLayout) {
        // The row has a fixed 88dp height, while the column is as tall as its buttons.
        ButtonContainerLayout.HORIZONTAL -> horizontalButtons(buttons, onClick)
        ButtonContainerLayout.VERTICAL -> verticalButtons(buttons, onClick)
    }
}

/**
 * Top-level call: the caller passes the config and one callback that receives whichever button
 * response is tapped.
 */
@Composable
fun dialogContent(
    dialogConfigData: CODialogConfigData,
    onClick: (CODialogResponse) -> Unit
) {
    // Applying AppShapes here sets the shape theme for the dialog's buttons.
    MaterialTheme(
        shapes = AppShapes
    ) {
        // Back press, outside taps and dismiss requests are all ignored, so the dialog closes only
        // when the caller handles a button response and removes it from composition.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            dialogLayout(dialogConfigData, onClick)
        }
    }
}

/**
 * Lays out the dialog's body apart from the window, on the co_dialog_background color.
 */
@Composable
fun dialogLayout(
    dialogConfigData: CODialogConfigData,
    onClick: (CODialogResponse) -> Unit
) {
    // Surface clips its content to the 28dp rounded shape, so the Column background follows the
    // corners.
    Surface(
        shape = RoundedCornerShape(28.dp)
    ) {
        // No width is set here, but the title block and either button layout fill the width, so
        // the Column takes the full width the dialog allows.
        Column(
            modifier = Modifier.background(color = colorResource(R.color.co_dialog_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            dialogTitle(
                iconRes = dialogConfigData.icon,
                title = dialogConfigData.title,
                message = dialogConfigData.message
            )
            // onClick goes straight through to each button; nothing is handled at this level.
            buttonBar(
                onClick = onClick,
                buttons = dialogConfigData.buttons,
                buttonContainerLayout = dialogConfigData.buttonContainerLayout
            )
        }
    }
}

/**
 * Stacks icon, title and message in a centered column; the default values let callers leave out
 * the icon and the message.
 */
@Composable
fun dialogTitle(
    iconRes: Int? = null,
    title: StringResource,
    message: StringResource? = null
) {
    // Bottom padding is 14dp against 24dp on the other sides, so the text sits closer to the
    // buttons than to the edges.
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and the message are optional; a null value leaves that element out.
        iconRes?.let {
            // Every icon gets the same content description, "Dialog Icon", whatever it shows, and
            // the tint replaces the drawable's own colors.
            Icon(
                painterResource(it), "Dialog Icon",
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.co_dialog_accent)
            )
        }
        // Long titles stop at 2 lines and long messages at 6, with an ellipsis marking the cut.
        Text(
            text = title.resolve(),
            modifier = Modifier.padding(vertical = 16.dp),
            color = colorResource(R.color.co_dialog_text_title),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.h6
        )
        // The body reads message rather than it; because message is a read-only parameter, it
        // smart-casts to non-null inside the block.
        message?.let {
            Text(
                text = message.resolve(),
                color = colorResource(R.color.co_dialog_text_message),
                letterSpacing = 0.25.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * A divider is drawn above every button, including the first, so a divider also separates the
 * title block from the buttons.
 */
@Composable
fun verticalButtons(
    buttons: List<CODialogResponse>,
    onClick: (CODialogResponse) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // key = null keys the items by position. Divider treats 0.dp as Dp.Hairline and draws it
        // one physical pixel thick.
        items(
            items = buttons,
            key = null,
            itemContent = { response ->
                Divider(
                    thickness = 0.dp,
                    color = colorResource(R.color.co_dialog_divider)
                )
                textButton(
                    button = response,
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
}

/**
 * Shared by both layouts: the caller's modifier sets the width or height, and a tap reports this
 * button's own response.
 */
@Composable
fun textButton(
    button: CODialogResponse,
    onClick: (CODialogResponse) -> Unit,
    modifier: Modifier
) {
    // The accessibility description comes from the response and is set separately from the visible
    // label.
    TextButton(
        onClick = { onClick(button) },
        modifier = modifier.semantics { this.contentDescription = button.contentDescription }
    ) {
        // With no maxLines the label can wrap; the ellipsis cuts it only when the space given runs
        // out.
        Text(
            text = button.stringResource.resolve(),
            color = colorResource(R.color.co_dialog_accent),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.button
        )
    }
}

/**
 * Centers the buttons in an 88dp-high row, inset 24dp on each side, and each button fills that
 * height.
 */
@Composable
fun horizontalButtons(
    buttons: List<CODialogResponse>,
    onClick: (CODialogResponse) -> Unit
) {
    // LazyRow scrolls sideways, so buttons too wide to fit the row together are reached by swiping
    // rather than wrapping.
    LazyRow(
        modifier = Modifier.height(88.dp).fillMaxWidth().padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the column, this layout puts no divider between buttons.
        items(
            items = buttons,
            key = null,
            itemContent = { response ->
                textButton(
                    button = response,
                    onClick = onClick,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        )
    }
}
