/*
 * Keys each menu item by the route of its type.
 */
package app.accountmenu

internal val ValueSelector = { item: AccountMenuItemModel -> item.type.route }
