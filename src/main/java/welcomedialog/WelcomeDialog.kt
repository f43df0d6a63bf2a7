/*
 * WelcomeContent stacks an icon, a title, a one-year loss line, one row per deposit limit that is
 * set, and the help and done buttons. Every label comes from listener.translate. DepositLimitRow
 * formats each limit through CurrencyFormatter with the account's locale and currency codes, and
 * ActionButtons sends clicks back to the same listener. Nothing here holds state; the caller
 * supplies the list, the loss text and the codes.
 */
package welcomedialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import localization.CurrencyFormatter
import app.navigation.result.StringKey
import com.briridor.lyllo.R
import com.briridor.model.CODepositLimitInfo
import com.briridor.model.DepositLimitTimeConstant

/**
 * Shows one limit as a label at the start and the formatted amount at the end. The amount reaches
 * CurrencyFormatter as Double.toString() text, so 500 arrives as "500.0".
 */
@Composable
fun DepositLimitRow(
  label: String,
  amount: Double,
  localeCode: String,
  currencyCode: String,
  modifier: Modifier
) {
  // Rows get their 55dp height from the caller, and centering keeps label and amount on one line.
  // Exponent text still formats: 10000000.0 becomes "1.0E7", which toBigDecimal reads.
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = label,
      color = colorResource(R.color.welcome_dialog_secondary_text_color),
      textAlign = TextAlign.Start,
      style = MaterialTheme.typography.body2
    )
    // weight(1f) gives the amount all width the label leaves, so the label keeps its natural width
    // and the amount stays end-aligned.
    Text(
      text = CurrencyFormatter(
        localeCode = localeCode,
        currencyCode = currencyCode,
        value = amount.toString()
      ).format(),
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 5.dp)
        .weight(1f),
      color = colorResource(R.color.welcome_dialog_primary_text_color),
      textAlign = TextAlign.End,
      style = MaterialTheme.typography.body2
    )
  }
}

/**
 * Help calls onHelpClick and Done calls onDoneClick. A 40dp corner on a 36dp-tall button is
 * clamped to half the height, which gives fully round ends.
 */
@Composable
fun ActionButtons(
  listener: WelcomeDialogListener
) {
  // Both buttons share one Box aligned to opposite edges. The 40dp height fits the 36dp buttons
  // with room to spare.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .height(40.dp)
      .padding(horizontal = 20.dp)
  ) {
    // semantics(false, …) keeps descendants unmerged and only adds a test tag.
    OutlinedButton(
      onClick = { listener.onHelpClick() },
      modifier = Modifier
        .align(Alignment.CenterStart)
        .height(36.dp)
        .semantics(false, ResponsibleGamingSemantics),
      shape = RoundedCornerShape(40.dp),
      colors = ButtonDefaults.outlinedButtonColors(
        contentColor = colorResource(R.color.welcome_dialog_primary_text_color)
      ),
      border = BorderStroke(1.dp, colorResource(R.color.welcome_dialog_responsible_gaming_border_color))
    ) {
      Text(
        text = listener.translate(StringKey.MOBILE_HELP_PAGE_SUBMENU_RESPONSIBLE_GAMING),
        style = MaterialTheme.typography.button
      )
    }

    // Done is a filled button; its text color is set on the Text, while the button colors set only
    // the background.
    Button(
      onClick = { listener.onDoneClick() },
      modifier = Modifier
        .align(Alignment.CenterEnd)
        .height(36.dp)
        .semantics(false, DoneButtonSemantics),
      shape = RoundedCornerShape(40.dp),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(R.color.welcome_dialog_done_button_background_color)
      )
    ) {
      Text(
        text = listener.translate(StringKey.MOBILEAPP_DONE),
        color = colorResource(R.color.welcome_dialog_primary_text_color),
        style = MaterialTheme.typography.button
      )
    }
  }
}

/**
 * From top to bottom: icon, title, loss line, limit rows and buttons, with 6, 20, 32 and 24dp
 * spacers between the groups.
 */
@Composable
fun WelcomeContent(
  depositLimitList: List<CODepositLimitInfo>,
  accumulatedLoss: String,
  localeCode: String,
  currencyCode: String,
  listener: WelcomeDialogListener,
  modifier: Modifier
) {
  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val iconPainter = painterResource(R.drawable.ic_outline_front_hand)
    val iconTint = colorResource(R.color.welcome_dialog_icon_color)

    // The content description is the literal "welcomepop_image", not a translated string.
    Image(
      painter = iconPainter,
      contentDescription = "welcomepop_image",
      modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 16.dp),
      colorFilter = ColorFilter.tint(iconTint)
    )

    Text(
      text = listener.translate(StringKey.MOBILE_RESPONSIBLE_GAMING_DEPOSIT_LIMITS),
      modifier = Modifier
        .semantics(false, TitleSemantics),
      color = colorResource(R.color.welcome_dialog_primary_text_color),
      style = MaterialTheme.typography.h6
    )

    Spacer(modifier = Modifier.height(6.dp))

    // accumulatedLoss is appended exactly as passed, with no currency formatting, unlike the limit
    // rows.
    Text(
      text = listener.translate(StringKey.SPELRESULTAT_LOST_ONE_YEAR) + " " + accumulatedLoss,
      modifier = Modifier
        .padding(horizontal = 24.dp)
        .semantics(false, AccumulatedLossSemantics),
      color = colorResource(R.color.welcome_dialog_secondary_text_color),
      style = MaterialTheme.typography.button
    )
    Spacer(modifier = Modifier.height(20.dp))

    // This list fixes the display order to daily, weekly, monthly, whatever order depositLimitList
    // has.
    val limits = listOf(
      DepositLimitTimeConstant.Daily to StringKey.MOBILE_RESPONSIBLE_DAILY_LIMIT,
      DepositLimitTimeConstant.Weekly to StringKey.MOBILE_RESPONSIBLE_WEEKLY_LIMIT,
      DepositLimitTimeConstant.Monthly to StringKey.MOBILE_RESPONSIBLE_MONTHLY_LIMIT
    )

    // Matching compares each entry's timeConst with the period's constant value. For example,
    // entries Weekly 2000, Daily 500 and Daily 300 give a Daily row of 500, then a Weekly row of
    // 2000, and no Monthly row.
    for ((depositType, titleKey) in limits) {
      // If a period has several entries, only the first is shown. A period with no entry gets no
      // row or divider, and an empty list leaves only the spacing.
      val limitInfo = depositLimitList.firstOrNull { it.timeConst == depositType.constant }
      if (limitInfo != null) {
        // clearAndSetSemantics drops the semantics of the label and amount texts, so the row
        // becomes one node carrying only DepositLimitSemantics.
        DepositLimitRow(
          label = listener.translate(titleKey),
          amount = limitInfo.limit,
          localeCode = localeCode,
          currencyCode = currencyCode,
          modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .padding(horizontal = 24.dp)
            .clearAndSetSemantics(DepositLimitSemantics)
        )
        // Every shown row, including the last, is followed by its own divider.
        Divider(
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
          color = colorResource(R.color.welcome_dialog_divider_background_color)
        )
      }
    }
    // The 32dp gap separates the last divider from the buttons; the final 24dp spacer acts as
    // bottom padding.
    Spacer(modifier = Modifier.height(32.dp))
    ActionButtons(
      listener = listener
    )
    Spacer(modifier = Modifier.height(24.dp))
  }
}
