/*
 * Draws the pieces of the account menu: the balance block with deposit and withdraw, section
 * headings, clickable items and the logout button, each sending taps to AccountMenuActions. Items
 * read the biometric switch state from LocalBiometricLoginEnabled, which is false wherever no
 * provider sets it. Items that open a page turn their type into a path through webPath. Deposit,
 * withdraw and item pages all go through pushWebPathAndCloseAccountMenu with true as the second
 * argument.
 */
package app.accountmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.navigation.result.StringKey
import com.briridor.lyllo.R
import com.briridor.model.PlayerBalanceModel

/**
 * Whether biometric login is on; the account menu provides it for the biometric item's switch.
 */
internal val LocalBiometricLoginEnabled = compositionLocalOf { false }

/**
 * The web path an item opens: its route's name under /account, e.g. "account-settings" gives
 * "/account/settings" and "at-my-limits" gives "/account/my-limits".
 */
internal val AccountMenuItemType.webPath: String get() = "/account/" + route.substringAfter('-')

/**
 * Shows the balance on the left and the points on the right, then two equal-width buttons for
 * deposit and withdraw.
 */
@Composable
internal fun BalanceSection(
    visible: Boolean,
    balance: PlayerBalanceModel,
    points: Int?,
    actions: AccountMenuActions,
    modifier: Modifier
) {
    // When hidden, nothing is emitted, so the modifier passed in is not applied either.
    if (!visible) return
    val textColor = colorResource(R.color.account_menu_primary_text_color)
    Column(modifier.padding(horizontal = 16.dp)) {
        // SpaceBetween keeps the balance at the start and pushes the points column to the far end.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                Text(actions.resolveText(StringKey.BALANCE), color = textColor, style = MaterialTheme.typography.labelMedium)
                Text(
                    balance.formattedBalance,
                    Modifier.semantics { testTag = "account-balance" },
                    color = textColor,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // Null points hide both the label and the value; 0 is still shown as "0".
            if (points != null) {
                Column(horizontalAlignment = Alignment.End) {
                    Text(actions.resolveText(StringKey.POINTS), color = textColor, style = MaterialTheme.typography.labelMedium)
                    Text(
                        points.toString(),
                        Modifier.semantics { testTag = "account-points" },
                        color = textColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
            // Deposit logs its click before navigating; withdraw navigates without logging.
            Button(
                onClick = {
                    actions.logDepositButtonClick()
                    actions.pushWebPathAndCloseAccountMenu("/account/deposit", true)
                },
                modifier = Modifier.weight(1f).semantics { testTag = "account-deposit" }
            ) { Text(actions.resolveText(StringKey.MOBILE_HEADER_BAR_DEPOSIT)) }
            // Both buttons have weight(1f), so they split the width left after this 12dp gap
            // equally.
            Spacer(Modifier.width(12.dp))
            OutlinedButton(
                onClick = { actions.pushWebPathAndCloseAccountMenu("/account/withdraw", true) },
                modifier = Modifier.weight(1f)
            ) { Text(actions.resolveText(StringKey.MOBILE_HEADER_BAR_WITHDRAW), color = textColor) }
        }
    }
}

/**
 * A full-width heading with more space above than below, so it stands apart from the previous
 * section's items.
 */
@Composable
internal fun SectionTitle(section: AccountMenuSectionModel) {
    Text(
        section.title,
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 20.dp, bottom = 8.dp),
        color = colorResource(R.color.account_menu_primary_text_color),
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * One item: its icon, title and info text. The biometric item toggles biometric login, the
 * verification item completes a temporary player's verification, the others open their page.
 */
@Composable
internal fun AccountMenuItem(item: AccountMenuItemModel, enabled: Boolean, actions: AccountMenuActions) {
    val textColor = colorResource(R.color.account_menu_primary_text_color)
    // When enabled is false the row is still drawn but ignores taps; the test tag is the item
    // type's route.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) {
                // The type picks the action. BiometricLogin and VerifyAccount stay on the menu,
                // and any other type opens its webPath, e.g. "at-my-limits" opens
                // "/account/my-limits".
                when (item.type) {
                    AccountMenuItemType.BiometricLogin -> actions.toggleBiometricLoginStatus()
                    AccountMenuItemType.VerifyAccount -> actions.completeTemporaryPlayerVerification()
                    else -> actions.pushWebPathAndCloseAccountMenu(item.type.webPath, true)
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .semantics { testTag = item.type.route },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null because the title next to the icon already names the
        // item.
        Icon(painterResource(item.type.iconRes), null, Modifier.size(24.dp), tint = textColor)
        Column(Modifier.weight(1f).padding(start = 16.dp)) {
            Text(item.title, color = textColor, style = MaterialTheme.typography.bodyLarge)
            // The second line appears only when infoText is non-null.
            item.infoText?.let { Text(it, color = textColor, style = MaterialTheme.typography.bodySmall) }
        }
        // The switch only shows the provided value. A tap on the row, not on the switch, calls
        // toggleBiometricLoginStatus.
        if (item.type == AccountMenuItemType.BiometricLogin) {
            ToggleSwitch(
                if (LocalBiometricLoginEnabled.current) ToggleState.On else ToggleState.Off,
                width = 44.dp,
                height = 24.dp,
                thumbSize = 9.dp,
                padding = 3.dp
            )
        }
    }
}

/**
 * A full-width rounded logout button; its label comes from the caller, and a tap only calls
 * actions.logout.
 */
@Composable
internal fun AccountFooter(text: String, actions: AccountMenuActions) {
    Button(
        onClick = { actions.logout() },
        modifier = Modifier.fillMaxWidth().padding(16.dp).semantics { testTag = "account-logout" },
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.account_menu_primary_text_color))
    ) { Text(text, color = colorResource(R.color.white)) }
}
