/*
 * Returns a function that maps a list index to selector(items[index]).
 */
package app.accountmenu

internal fun indexedItemProvider(
    items: List<Any?>,
    selector: (Any?) -> Any?
): (Int) -> Any? = { index ->
    selector(items[index])
}
