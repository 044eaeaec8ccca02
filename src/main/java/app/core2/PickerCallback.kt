package app.core2

import android.graphics.Canvas
import android.graphics.Paint
import kotlin.math.abs
import tech.torravel.fitapps_valuepicker.ValuePicker

/**
 * Draws a ValuePicker's labels (ValuePicker.onDraw calls it on a canvas already moved below the
 * top padding): each item sits one itemHeight below the last, moved up by the scroll value; the
 * item in the centre band is drawn in the text colour at the full text size, the others in the
 * secondary colour, down to the minimum text size and fainter the farther they are from the centre.
 */
class PickerCallback(private val parent: ValuePicker) : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        val adapter = parent.adapter ?: return
        val itemHeight = parent.itemHeight
        val center = (parent.height - parent.paddingTop - parent.paddingBottom) / 2f
        val paint = Paint(parent.textPaint)
        val maxTextSize = parent.textPaint.textSize
        for (index in adapter.items.indices) {
            val offset = index * itemHeight - parent.scrollValue
            // Only items whose centre is within the view (plus one item) are drawn.
            if (abs(offset) > center + itemHeight) continue
            val label = adapter.getLabel(index) ?: continue
            val factor = (1f - abs(offset) / (center + itemHeight)).coerceIn(0f, 1f)
            val selected = abs(offset) < itemHeight / 2
            paint.textSize = parent.minTextSize + (maxTextSize - parent.minTextSize) * factor
            paint.color = if (selected) parent.textColor else parent.secondaryTextColor
            paint.alpha = (factor * 255).toInt()
            // The label's vertical middle goes to the item's centre.
            val baseline = center + offset - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(label, parent.textX, baseline, paint)
        }
    }
}
