/*
 * Anti-aliased text paint that keeps the last brush, override color, shadow and decoration in
 * fields and touches the underlying Paint only when one of them changes. A solid color brush sets
 * the paint color and clears shader state; a shader brush builds a shader and keeps it until the
 * brush or override color differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.text.brush

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.text.platform.setAlpha
import app.colorutil.ColorMath
import app.drawing.DrawStyle
import app.geometry.Color
import app.geometry.Offset
import app.graphics.Brush
import app.graphics.ColorBrush
import app.graphics.Colors
import app.graphics.Shadow
import app.graphics.ShaderBrush
import app.textstyle.TextDecoration
import androidx.compose.ui.graphics.toArgb

class BrushTextPaint(
    density: Float
) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

    init {
        this.density = density
    }

    @JvmField
    var brush: Brush? = null
    @JvmField
    var shaderColor: Color? = null

    @JvmField
    var shadow: Shadow = Shadow.None
    @JvmField
    var textDecoration: TextDecoration? = TextDecoration.None
    @JvmField
    var drawStyle: DrawStyle? = null

    fun setBrush(
        brush: Brush?,
        overrideColor: Long,
        overrideAlpha: Float
    ) {
        when (brush) {
            // A null brush clears the shader and every cached brush field.
            null -> {
                this.shader = null
                this.brush = null
                shaderColor = null
            }

            is ColorBrush -> {
                // The color's alpha is scaled by overrideAlpha before it is applied.
                applyColor(ColorMath.modulateAlpha(overrideAlpha, brush.color))
            }

            is ShaderBrush -> {
                // The shader is only rebuilt when the brush or its size changed
                if (shader == null || this.brush != brush || shaderColor == null || !Color.valueEquals(
                        shaderColor!!.packedValue, overrideColor
                    )
                ) {
                    // An unspecified override color leaves the previous shader and cached fields
                    // in place.
                    if (overrideColor != Color.Unspecified) {
                        this.brush = brush
                        this.shaderColor = Color(overrideColor)
                        shader = brush.createShader()
                    }
                }
                // Alpha is applied on every call, whether or not the shader was rebuilt.
                setAlpha(overrideAlpha)
            }
        }
    }

    fun applyColor(color: Long) {
        if (color != Colors.Unspecified) {
            // Comparing ARGB values skips a redundant color set; an unspecified color leaves color
            // and shader as they are.
            if (this.color != androidx.compose.ui.graphics.Color(color.toULong()).toArgb()) {
                this.color = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
            }
            // The shader is cleared because a set shader would hide the plain color.
            shader = null
            brush = null
            shaderColor = null
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (this.shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val shadowRadius = this.shadow.blurRadius.let {
                    // A blur radius of 0 makes setShadowLayer remove the shadow layer, so the
                    // smallest positive float keeps a sharp shadow.
                    if (it == 0f) Float.MIN_VALUE else it
                }
                setShadowLayer(
                    shadowRadius,
                    Offset.getX(this.shadow.offset),
                    Offset.getY(this.shadow.offset),
                    androidx.compose.ui.graphics.Color(this.shadow.color.toULong()).toArgb()
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration
            // Underline and strike-through flags follow whether the decoration contains each kind;
            // a null argument changes nothing.
            this.isUnderlineText = this.textDecoration!!.contains(TextDecoration.Underline)
            this.isStrikeThruText =
                this.textDecoration!!.contains(TextDecoration.LineThrough)
        }
    }
}
