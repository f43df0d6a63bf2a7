/*
 * Maps any input to null; used as the rows' content type.
 */
package app.accountmenu

internal val NullProvider = { _: Any? -> null }
