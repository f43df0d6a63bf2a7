// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// how a shape or text is drawn, filled or stroked.
package app.drawing

sealed class DrawStyle {
    object Fill : DrawStyle()

    /**
     * Only the width is kept here; compose's Stroke also has miter, cap, join and path effect.
     */
    class Stroke(val width: Float) : DrawStyle()
}
