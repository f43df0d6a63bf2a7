/*
 * Wraps a menu item in a composable lambda whose actions work only when both actionsEnabled and
 * isActive are true.
 */
package app.accountmenu

import androidx.compose.runtime.Composable

internal fun sectionContent(
    content: AccountMenuItemModel,
    actionsEnabled: Boolean,
    isActive: Boolean,
    buildInActions: AccountMenuActions
): @Composable () -> Unit = {
    AccountMenuItem(
        content,
        actionsEnabled && isActive,
        buildInActions
    )
}
