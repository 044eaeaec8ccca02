/*
 * Draws one stroked arc, with a glow when a glow width is given. The l override casts its seven
 * untyped arguments in a fixed order: draw scope, start angle, sweep, top-left, size, alpha and
 * glow width. An argument of the wrong type throws ClassCastException. A positive glow width takes
 * an Android Paint path that adds a shadow layer tinted by this.color and alpha. Any other width
 * hands the same values to q1.h_2.y with a plain stroke style.
 */
package app.ui7

import android.graphics.Paint

class ArcPainter(
    @JvmField val strokeWidth: Float,
    @JvmField val shadowRadius: Float,
    @JvmField val color: Long
) : kn.r_2(7), jn.p_2 {

    override fun l(
        scope: Any?,
        startAngle: Any?,
        sweepAngle: Any?,
        topLeft: Any?,
        size: Any?,
        alpha: Any?,
        glow: Comparable<*>?
    ): Any? {
        val drawScope = scope as q1.h_2
        val start = (startAngle as Number).toFloat()
        val sweep = (sweepAngle as Number).toFloat()
        val position = (topLeft as n1.c_2).a
        val arcSize = (size as n1.f_2).a
        val alphaValue = (alpha as Number).toFloat()
        val glowWidth = (glow as z2.e_2).d
        // compareTo against 0 means a glow width of zero or below takes the else branch.
        if (glowWidth.compareTo(0.0f) > 0) {
            // Draw the arc with a glow through a native shadow layer
            val ringColor = androidx.compose.ui.graphics.a_2.v(o1.r_2.b(this.color, alphaValue))
            val canvas: o1.p_2 = drawScope.L().a()
            val strokePaint: o1.f_2 = androidx.compose.ui.graphics.a_2.h()
            strokePaint.l(drawScope.D(strokeWidth))
            strokePaint.m(1)
            strokePaint.j(1)
            val strokeColor = androidx.compose.ui.graphics.a_2.v(this.color)
            val nativePaint: Paint = strokePaint.a
            nativePaint.setColor(strokeColor)
            // The shadow has zero x and y offsets, so it sits centred on the stroke. Its radius is
            // shadowRadius passed through D, and its colour is the alpha-adjusted ringColor, while
            // the stroke keeps this.color without alpha.
            nativePaint.setShadowLayer(drawScope.D(shadowRadius), 0.0f, 0.0f, ringColor)
            val left = n1.c_2.d(position)
            val top = n1.c_2.e(position)
            val right = n1.c_2.d(position) + n1.f_2.e(arcSize)
            val bottomBase = n1.c_2.e(position)
            // Right is left plus e of arcSize, and bottom is top plus b of arcSize; bottomBase
            // reads the same value as top.
            canvas.j(left, top, right, n1.f_2.b(arcSize) + bottomBase, start, sweep, strokePaint)
        } else {
            val style = q1.l_2(drawScope.D(strokeWidth), 0.0f, 1, 0, 26)
            q1.h_2.y(drawScope, this.color, start, sweep, position, arcSize, alphaValue, style, 768)
        }
        return Unit
    }
}
