@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.text.platform.setAlpha
import geometry.SpanSize
import graphics.ShaderSource

internal class ShaderSpan(private val brush: ShaderSource, private val alpha: Float) :
    CharacterStyle(), UpdateAppearance {

    var size : SpanSize? = null

    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            // The brush shader is applied only while size is non-null; otherwise the paint keeps
            // its current shader.
            if (size != null) {
                tp.shader = brush.createShader()
            }
            tp.setAlpha(alpha)
        }
    }
}
