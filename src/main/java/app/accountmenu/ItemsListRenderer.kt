/*
 * Adds one lazy row per menu item, keyed by its type route, with no content type.
 */
package app.accountmenu

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.ItemsListRenderer(
    items: List<AccountMenuItemModel>,
    actionsEnabled: Boolean,
    callbacks: AccountMenuActions
) {
    // Lazy keys must be unique, so two items sharing a route would clash.
    items(
        count = items.size,
        key = mappedIndexSelector(items, ValueSelector),
        contentType = indexedItemProvider(items, NullProvider)
    ) { index ->
        AccountMenuItem(
            items[index],
            actionsEnabled,
            callbacks
        )
    }
}
