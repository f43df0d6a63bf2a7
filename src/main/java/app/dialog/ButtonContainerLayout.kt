/*
 * buttonBar branches on this value, and each constant picks one composable.
 */
package app.dialog

/**
 * How a CO dialog lays out its buttons: in a row or stacked in a column.
 */
enum class ButtonContainerLayout {
    HORIZONTAL,
    VERTICAL
}
