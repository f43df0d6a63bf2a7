// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// a text shadow: colour, offset (packed) and blur radius.
package app.graphics

data class Shadow(val color: Long, val offset: Long, val blurRadius: Float) {
    companion object {
        /**
         * Compose's Shadow.None is opaque black with zero offset and blur; here the colour is the
         * packed value 0.
         */
        val None = Shadow(0L, 0L, 0f)
    }
}
