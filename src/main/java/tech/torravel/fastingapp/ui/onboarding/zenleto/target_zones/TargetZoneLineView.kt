/*
 * Draws one white stroked connector line whose shape (straight, or with a rounded corner at one of
 * four positions) comes from a styled attribute read once in init. Selecting the view recolors the
 * paint to the theme accent before the redraw, and onDraw insets everything by half the stroke so
 * the line is not clipped at the bounds.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.target_zones

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import targetzone.ZoneLineType
import extensions.resolveThemeColor
import dimens.dpToPx

class TargetZoneLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val zoneType: ZoneLineType

    /**
     * Corner radius of the arc cases; each arc's bounding box is radius * 2 on a side.
     */
    val radius = dpToPx(10f).toInt()
    private val paint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(R.color.white)
        // Stroke is 1.5 times one dp in pixels.
        strokeWidth = dpToPx(1f) * 1.5f
        style = Paint.Style.STROKE
    }

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TargetZoneLineView, defStyleAttr, 0
        )

        // Reads the first attribute of the styleable as an index into ZoneLineType; with none set
        // it falls back to the first constant, and an out-of-range value throws.
        zoneType = ZoneLineType.values()[ta.getInt(0, 0)]

        ta.recycle()
    }

    /**
     * setSelected reaches this override, so the paint color is updated before the redraw it
     * schedules; if the accent resolves to null the previous color stays.
     */
    override fun dispatchSetSelected(isSelected: Boolean) {
        val resolvedColor = if (isSelected) {
            context.resolveThemeColor(android.R.attr.colorAccent)
        } else {
            context.getColor(R.color.white)
        }

        if (resolvedColor != null) {
            paint.color = resolvedColor
        }

        super.dispatchSetSelected(isSelected)
    }

    override fun onDraw(canvas: Canvas) {
        // With stroke width s, shifting by s/2 and drawing within width - s and height - s puts
        // the stroke's outer edges exactly on the view bounds.
        canvas.translate(paint.strokeWidth / 2, paint.strokeWidth / 2)

        val finalWidth = width.toFloat() - paint.strokeWidth
        val finalHeight = height.toFloat() - paint.strokeWidth

        when (zoneType) {
            ZoneLineType.LEFT -> {
                canvas.drawLine(0f, finalHeight / 2, finalWidth, finalHeight / 2, paint)
            }

            ZoneLineType.LEFT_TOP -> {
                val path = Path()
                path.moveTo(0f, finalHeight)
                // Goes up the left edge from (0, h), the arc from 180° sweeping 90° turns from (0,
                // r) to (r, 0), then runs along the top to (w, 0).
                path.arcTo(0f, 0f, radius * 2f, radius * 2f, 180f, 90f, false)
                path.lineTo(finalWidth, 0f)
                canvas.drawPath(path, paint)
            }

            ZoneLineType.LEFT_BOTTOM -> {
                val path = Path()
                path.moveTo(0f, 0f)
                // Goes down the left edge, the arc from 180° sweeping -90° turns from (0, h - r)
                // to (r, h), then runs along the bottom.
                path.arcTo(0f, finalHeight - radius * 2, radius * 2f, finalHeight, 180f, -90f, false)
                path.lineTo(finalWidth, finalHeight)
                canvas.drawPath(path, paint)
            }

            ZoneLineType.RIGHT_TOP -> {
                val path = Path()
                path.moveTo(0f, 0f)
                path.rLineTo(finalWidth - radius, 0f)
                // Runs along the top to (w - r, 0), turns through the arc to (w, r), then goes
                // down the right edge.
                path.arcTo(finalWidth - radius * 2, 0f, finalWidth, radius * 2f, -90f, 90f, false)
                path.lineTo(finalWidth, finalHeight)
                canvas.drawPath(path, paint)
            }

            ZoneLineType.RIGHT_BOTTOM -> {
                val path = Path()
                path.moveTo(0f, finalHeight)
                path.rLineTo(finalWidth - radius, 0f)
                // Runs along the bottom to (w - r, h), the arc from 90° sweeping -90° turns to (w,
                // h - r), then goes up the right edge to (w, 0).
                path.arcTo(
                    finalWidth - radius * 2, finalHeight - radius * 2, finalWidth, finalHeight,
                    90f, -90f, false
                )
                path.lineTo(finalWidth, 0f)
                canvas.drawPath(path, paint)
            }
        }
        super.onDraw(canvas)
    }
}
