/*
 * Lays out the account menu screen from plain values and an AccountMenuActions object, which
 * receives every tap. The biometric flag is handed down through LocalBiometricLoginEnabled instead
 * of being passed to each item. A fixed toolbar sits above a weighted LazyColumn, so only the list
 * scrolls, and the caller owns the scroll position through listState. Each list row appears only
 * when its data is present: the balance, the last login, every section, and logout for logged-in
 * players.
 */
package accountmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.accountmenu.AccountMenuActions
import app.accountmenu.AccountMenuSectionModel
import app.accountmenu.BalanceItem
import app.accountmenu.CloseButtonSemantics
import app.accountmenu.CloseIconHolder
import app.accountmenu.ItemsListRenderer
import app.accountmenu.ListSemantics
import app.accountmenu.LocalBiometricLoginEnabled
import app.accountmenu.NotificationsSemantics
import app.accountmenu.SectionTitleItem
import app.accountmenu.TextItem
import app.accountmenu.ToolbarTitleSemantics
import app.accountmenu.backAction
import app.accountmenu.notificationsNavigation
import app.navigation.result.StringKey
import com.briridor.lyllo.R
import com.briridor.model.PlayerBalanceModel

/**
 * The account menu: a toolbar with back, title and notifications, then balance and points, the
 * last login, the sections with their items, and log out.
 */
@Composable
fun AccountMenuContent(
    isLoggedIn: Boolean,
    newNotifications: Int,
    myNotificationsEnabled: Boolean,
    isShopEnabled: Boolean,
    lastLoginTime: String?,
    balance: PlayerBalanceModel?,
    points: Int?,
    isBiometricLoginEnabled: Boolean,
    sections: List<AccountMenuSectionModel>,
    listState: LazyListState,
    actions: AccountMenuActions
) {
    // Read once and reused for the title, the notifications label and the last-login text.
    val textColor = colorResource(R.color.account_menu_primary_text_color)
    // Wraps the whole screen, so every AccountMenuItem below reads the same switch state without
    // it being passed down.
    CompositionLocalProvider(LocalBiometricLoginEnabled provides isBiometricLoginEnabled) {
        Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
            Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                // backAction builds the click lambda from actions, and CloseButtonSemantics gives
                // tests a handle on the button.
                IconButton(onClick = backAction(actions), modifier = Modifier.semantics(properties = CloseButtonSemantics)) {
                    CloseIconHolder.closeIconLambda()
                }
                // weight(1f) takes the spare width, which pushes the notifications button to the
                // end of the row.
                Text(
                    actions.resolveText(StringKey.MOBILEAPP_PROFILE),
                    Modifier.weight(1f).semantics(properties = ToolbarTitleSemantics),
                    color = textColor,
                    style = MaterialTheme.typography.titleMedium
                )
                // The notifications button needs both a logged-in player and the feature flag; if
                // either is false, the title keeps the rest of the row.
                if (isLoggedIn && myNotificationsEnabled) {
                    TextButton(onClick = notificationsNavigation(actions), modifier = Modifier.semantics(properties = NotificationsSemantics)) {
                        // The count is shown only when it is positive: 3 gives "(3)" after the
                        // title, while 0 or a negative value gives no badge.
                        val badge = if (newNotifications > 0) " ($newNotifications)" else ""
                        Text(actions.resolveText(StringKey.MY_NOTIFICATIONS_TITLE) + badge, color = textColor)
                    }
                }
            }
            // weight(1f) gives the list all the height left under the 56dp toolbar.
            LazyColumn(Modifier.weight(1f).semantics(properties = ListSemantics), state = listState) {
                // points may still be null here; BalanceItem gets it unchanged.
                if (balance != null) item { BalanceItem(isLoggedIn, balance, points, actions) }
                // The label and the time are joined with one space; a null time drops the whole
                // row rather than showing an empty label.
                if (lastLoginTime != null) item {
                    Text(
                        actions.resolveText(StringKey.MOBILE_LAST_LOGIN_TEXT) + " " + lastLoginTime,
                        Modifier.padding(horizontal = 16.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // Sections keep their list order: each one adds its title item, then
                // ItemsListRenderer adds that section's items to the same LazyColumn.
                sections.forEach { section ->
                    item { SectionTitleItem(section) }
                    ItemsListRenderer(section.items, isLoggedIn, actions)
                }
                // Logout is the last row and appears only for logged-in players.
                if (isLoggedIn) item { TextItem(actions.resolveText(StringKey.MOBILE_HEADER_BAR_LOGOUT), actions) }
            }
        }
    }
}
