package app.accountmenu

/**
 * Maps a list index to the key of the item at that index.
 */
internal fun mappedIndexSelector(
    items: List<AccountMenuItemModel>,
    selector: (AccountMenuItemModel) -> Any
): (Int) -> Any = { index -> selector(items[index]) }
