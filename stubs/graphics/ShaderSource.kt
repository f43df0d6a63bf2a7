// Stand-in for compose-ui-graphics' ShaderBrush as this span's older source called it (without a
// size): what makes the shader the text is drawn with.
package graphics

import android.graphics.Shader

fun interface ShaderSource {
    fun createShader(): Shader
}
