// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// the text decorations, as bits of a mask.
package app.textstyle

data class TextDecoration(val mask: Int) {
    fun contains(other: TextDecoration): Boolean = (mask or other.mask) == mask

    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}
