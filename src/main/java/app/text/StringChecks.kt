/*
 * Only one leading dot is stripped, so "..ui.Main" still fails against "ui.Main"; apart from that,
 * equality is exact.
 */
package app.text

object StringChecks {
    /**
     * Whether a component's short class name (".ui.Main" for a class in the app's package) names
     * the activity whose local class name is given ("ui.Main").
     */
    fun matches(shortClassName: String, localClassName: String): Boolean =
        shortClassName.removePrefix(".") == localClassName
}
