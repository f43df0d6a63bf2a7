package app.accountmenu

import androidx.compose.runtime.Composable

/**
 * Content is interactive only when actions are enabled and this section is active.
 */
internal fun sectionContent(
    content: Int,
    actionsEnabled: Boolean,
    isActive: Boolean,
    buildInActions: AccountMenuActions
): @Composable () -> Unit = {
    AccountMenuContent(
        content,
        actionsEnabled && isActive,
        buildInActions
    )
}
