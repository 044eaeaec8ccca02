/*
 * Applies a DrawStyle to text as a span. Fill switches the paint to fill mode. Stroke switches it
 * to stroke mode and copies width, miter, join and cap from the style. As an UpdateAppearance span
 * it changes only how glyphs are drawn, not how they are measured.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.canvas.graphics.StrokeStyles
import app.canvas.style.DrawStyle
import app.canvas.style.Fill
import app.canvas.style.Stroke

class PaintStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update.
        paint ?: return

        // Any DrawStyle other than Fill or Stroke leaves the paint unchanged.
        when (val drawStyle = style) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }

            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                paint.strokeJoin = when {
                    // Join codes 0, 1 and 2 map to miter, round and bevel. Any other code falls
                    // back to miter.
                    StrokeStyles.joinEquals(drawStyle.join, 0) -> Paint.Join.MITER
                    StrokeStyles.joinEquals(drawStyle.join, 1) -> Paint.Join.ROUND
                    StrokeStyles.joinEquals(drawStyle.join, 2) -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when {
                    // Cap codes 0, 1 and 2 map to butt, round and square. Any other code falls
                    // back to butt.
                    StrokeStyles.capEquals(drawStyle.cap, 0) -> Paint.Cap.BUTT
                    StrokeStyles.capEquals(drawStyle.cap, 1) -> Paint.Cap.ROUND
                    StrokeStyles.capEquals(drawStyle.cap, 2) -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect on the paint so that the outline is drawn without one.
                paint.pathEffect = null
            }
        }
    }

}
