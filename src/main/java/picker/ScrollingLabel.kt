/*
 * Draws one picker label, scaled and faded by scaleFactor, and colours it by how it overlaps the
 * picker's selection band. A label outside the band gets textColor and one inside gets
 * selectedTextColor. A label that straddles the band's top or bottom edge is drawn twice, each
 * time clipped to its own part.
 */
package picker

import android.graphics.Canvas
import graphics.doWith
import kotlin.math.abs
import tech.torravel.fitapps_valuepicker.ValuePicker

class ScrollingLabel(private val picker: ValuePicker,
                     private val scaleFactor: Float,
                     private val label: String,
                     private val height: Float,
                     private val labelOffset: Float,
                     private val center: Float): (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        val labelWidthFactor = picker.minTextSize / picker.maxTextSize
        // Interpolates from minTextSize/maxTextSize at scaleFactor 0 to 1 at scaleFactor 1. For
        // example, with min 12, max 24 and scaleFactor 0.5, labelWidthFactor is 0.5 and this gives
        // 0.5*0.5+0.5 = 0.75.
        val labelHeightFactor = (1 - labelWidthFactor) * scaleFactor + labelWidthFactor
        val paint = picker.textPaint.apply {
            alpha = (scaleFactor * 255).toInt()
        }
        // Vertical scale, rising from minScaleY at scaleFactor 0 to 1 at scaleFactor 1.
        val pos = (1 - picker.minScaleY) * scaleFactor + picker.minScaleY
        val bounds = picker.scrollValue(paint, label)
        val typeSizeHeight = bounds.height() * labelHeightFactor
        // Using the absolute top of the measured bounds as the baseline puts the text's top at y 0
        // of the translated canvas.
        val baseline = abs(bounds.top).toFloat()
        // The label box is centred in height and shifted by labelOffset, and typeSizeTop2 is its
        // bottom edge. These values are compared with the selection band below.
        val typeSizeTop = (height - typeSizeHeight) / 2 + labelOffset
        val typeSizeTop2 = typeSizeTop + typeSizeHeight

        // No save or restore is done around this translate, clip and scale, so the canvas keeps
        // them after invoke returns.
        canvas.translate(0f, typeSizeTop)
        canvas.clipRect(0f, 0f, picker.contentWidth, typeSizeHeight)
        canvas.scale(labelHeightFactor, pos, center, typeSizeHeight / 2)

        val minY = picker.selectionTop
        val maxY = picker.selectionBottom

        if (typeSizeTop2 < minY || typeSizeTop > maxY) { // label out of the selection area
            // Setting color also replaces the alpha, which is why alpha is reapplied after every
            // colour change.
            paint.color = picker.textColor
            paint.alpha = (scaleFactor * 255).toInt()
            canvas.drawText(label, center, baseline, paint)
        } else {
            if (typeSizeTop2 > minY && typeSizeTop < minY) {
                // label crosses the top edge of the selection area
                val y2 = minY - typeSizeTop
                // y2 is where the band's top edge falls inside the box. For example, with a box
                // top of 40 and minY 50, y2 is 10: rows 0 to 10 use textColor and the rest use
                // selectedTextColor.
                canvas.doWith {
                    clipRect(0f, 0f, picker.contentWidth, y2)
                    paint.color = picker.textColor
                    paint.alpha = (scaleFactor * 255).toInt()
                    drawText(label, center, baseline, paint)
                }
                canvas.doWith {
                    clipRect(0f, y2, picker.contentWidth, typeSizeHeight)
                    paint.color = picker.selectedTextColor
                    paint.alpha = (scaleFactor * 255).toInt()
                    drawText(label, center, baseline, paint)
                }
            } else if (typeSizeTop2 > maxY && typeSizeTop < maxY) {
                // label crosses the bottom edge of the selection area
                val y2 = maxY - typeSizeTop
                // This mirrors the top-edge case: rows above y2 lie inside the band and use
                // selectedTextColor, and rows below it use textColor.
                canvas.doWith {
                    clipRect(0f, 0f, picker.contentWidth, y2)
                    paint.color = picker.selectedTextColor
                    paint.alpha = (scaleFactor * 255).toInt()
                    drawText(label, center, baseline, paint)
                }
                canvas.doWith {
                    clipRect(0f, y2, picker.contentWidth, typeSizeHeight)
                    paint.color = picker.textColor
                    paint.alpha = (scaleFactor * 255).toInt()
                    drawText(label, center, baseline, paint)
                }
            } else { // label inner selection area
                paint.color = picker.selectedTextColor
                paint.alpha = (scaleFactor * 255).toInt()
                canvas.drawText(label, center, baseline, paint)
            }
        }
    }
}
