/*
 * Adapts a shader brush and an alpha to PageState, reporting the shader as the brush and
 * Color.Unspecified as the size.
 */
package app.textstyle

import graphics.canvas.Brush
import graphics.canvas.Color
import graphics.canvas.ShaderBrush

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : PageState {
    override val size: Long
        get() = Color.Unspecified

    override val brush: Brush
        get() = value
}
