// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// a packed colour value.
package app.geometry

class Color(val packedValue: Long) {
    companion object {
        val Unspecified: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

        fun valueEquals(a: Long, b: Long): Boolean = a == b
    }
}
