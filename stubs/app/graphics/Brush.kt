// Stand-in for compose-ui-graphics' colour and drawing types as older compose-ui-text kept them
// (colours as packed Long values; the served ones are value classes):
// brushes: a solid colour, or a shader.
package app.graphics

import android.graphics.Shader

sealed class Brush

class ColorBrush(val color: Long) : Brush()

abstract class ShaderBrush : Brush() {
    /**
     * This takes no size here; compose's ShaderBrush.createShader is given the size to fill.
     */
    abstract fun createShader(): Shader
}

object Colors {
    val Unspecified: Long = app.geometry.Color.Unspecified
}
