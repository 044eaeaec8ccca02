/*
 * Draws a vertical rounded track and fills the band between endValue and startValue. Both values
 * are read as percentages of the view height, measured from the top. When startValue is below
 * endValue the band wraps, so it is filled from endValue to the bottom and from the top to
 * startValue. Colors come from the SliderWindowView styleable attributes. Neither the color
 * setters nor the value properties invalidate, so the host has to request a redraw.
 */
package tech.torravel.fastingapp.ui.fasting.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.concurrent.TimeUnit
import fasteasy.dailyburn.fastingtracker.R

class SliderWindowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val SECONDS_PER_DAY = TimeUnit.DAYS.toSeconds(1).toInt()
    /**
     * With these defaults the band covers the whole height.
     */
    var startValue: Int = 100
    var endValue: Int = 0
    var colorBackground: Int
        get() = backgroundPaint.color
        set(value) {
            backgroundPaint.color = value
        }
    var colorSlider: Int
        get() = sliderPaint.color
        set(value) {
            sliderPaint.color = value
        }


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
    private val cornerRadius = 20f

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SliderWindowView,
            0,
            0
        ).apply {
            backgroundPaint.color = getColor(0, Color.WHITE)
            sliderPaint.color = getColor(1, Color.WHITE)
            recycle()
        }
    }

    /**
     * The shared rect is reused, so this has to run after the background has been drawn.
     */
    private fun drawSlider(canvas: Canvas, top: Int, bottom: Int) {
        rect.set(0f, top.toFloat(), width.toFloat(), bottom.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, sliderPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

        // For example, height 200, startValue 20 and endValue 80 fill 160..200 and then 0..40.
        if (startValue < endValue){
            // the range wraps past the end, so it is drawn in two parts
            drawSlider(canvas, (height * endValue)/100, height)
            drawSlider(canvas, 0, (height * startValue)/100)
        } else{
            // For example, height 200, startValue 70 and endValue 30 fill 60..140. Equal values
            // draw a band of zero height.
            drawSlider(canvas, (height * endValue)/100, (height * startValue)/100)
        }
    }
}
