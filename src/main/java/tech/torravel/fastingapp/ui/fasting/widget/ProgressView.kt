/*
 * Draws a horizontal pill-shaped progress bar. A rounded background fills the whole view, and only
 * while active a rounded slider is drawn over it, its length growing with value relative to
 * maxValue. Setting value or calling setMaxValue recomputes the cached percent that onDraw reads.
 * Colors come from the ProgressView styleable attributes and can be changed later through
 * colorBackground and colorSlider.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import fasteasy.dailyburn.fastingtracker.R

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var maxValue = 100
    /**
     * The setter keeps the raw value and recomputes percent with integer math. For example, value
     * 37 with maxValue 60 gives 37*100/60 = 61, and value 80 is clamped to 60 and gives 100.
     */
    var value = 0
        set(value) {
            field = value
            // clamp to maxValue and convert to a percentage
            percent = (if (value > maxValue) maxValue else value) * 100 / maxValue

            invalidate()
        }
    private var active = false
    /**
     * These color setters do not invalidate, so a new color shows on the next redraw.
     */
    var colorBackground: Int
        get() = backgroundPaint.color
        set(value) { backgroundPaint.color = value }
    var colorSlider: Int
        get() = sliderPaint.color
        set(value) { sliderPaint.color = value }

    private var percent = 0

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    private val sliderPaint = Paint().apply {
        isAntiAlias = true
        color = Color.RED
        style = Paint.Style.FILL
    }
    private val rect = RectF()

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressView,
            0,
            0
        ).apply {
            // Index 0 and index 1 are positions in the ProgressView styleable array. Both default
            // to white.
            backgroundPaint.color = getColor(0, Color.WHITE)
            sliderPaint.color = getColor(1, Color.WHITE)
            recycle()
        }
    }

    fun setActive(isActive: Boolean) {
        active = isActive
        invalidate()
    }
    fun setMaxValue(maxValue: Int){
        this.maxValue = maxValue
        // Assigning value to itself reruns its setter, so percent is recomputed against the new
        // maximum.
        this.value = value
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(rect, (height/2).toFloat(), (height/2).toFloat(), backgroundPaint)

        if (active) {
            // The slider starts as a circle of diameter height at 0%, and only the remaining
            // width-height is scaled. For example, width 300, height 20 and percent 50 give 140,
            // so the slider is 160 px wide.
            val widthPercent = ((width-height)* percent)/100
            rect.set(0f, 0f, (height+widthPercent).toFloat(), height.toFloat())
            canvas.drawRoundRect(rect, (height/2).toFloat(), (height/2).toFloat(), sliderPaint)
        }
    }
}
