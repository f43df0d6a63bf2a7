@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.text.platform.setAlpha
import geometry.SpanSize
import graphics.ShaderSource

internal class ShaderSpan(private val brush: ShaderSource, private val fontScale: Float) :
    CharacterStyle(), UpdateAppearance {

    var shader : SpanSize? = null

    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            // The brush shader is applied only while shader is non-null; otherwise the paint keeps
            // its current shader.
            if (shader != null) {
                tp.shader = brush.createShader()
            }
            tp.setAlpha(fontScale)
        }
    }
}
