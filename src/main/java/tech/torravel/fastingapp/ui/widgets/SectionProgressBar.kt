/*
 * Draws a row of sectionsCount rounded bars separated by sectionGap, filling them from the left by
 * a fractional progress counted in sections. sectionWidth comes from the view width, the gaps and
 * the count; it is recomputed in onMeasure and whenever sectionsCount changes, and onDraw uses it
 * to lay out each bar.
 */
package tech.torravel.fastingapp.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.compose.material3.o3_2
import contextutils.ContextUtils
import dimens.DimenUtils
import fasteasy.dailyburn.fastingtracker.R
import kotlin.math.floor

class SectionProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_RES
) : View(context, attrs, defStyleAttr) {

    private var progressAnimator: ValueAnimator? = null
    private val cornerRadius = DimenUtils.dpToPx(100f)
    private val sectionRect = RectF()

    private val sectionGap: Int = o3_2.n(8)
    var animationDuration: Long = 200L

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        color = ContextUtils.getColor(context, R.color.blue_dark)
        style = Paint.Style.FILL
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = ContextUtils.getColor(context, R.color.blue_dark_a10)
        style = Paint.Style.FILL
    }

    var sectionsCount: Int = 6
        set(value) {
            // Counts of zero or less are ignored, which keeps the width division from dividing by
            // zero; the width used is the current one, 0 before layout, until onMeasure recomputes
            // it.
            if (value > 0) {
                field = value
                sectionWidth = (width - (sectionGap * (value - 1))) / value
                invalidate()
            }
        }

    private var sectionWidth: Int = 0
    private var progress: Float = 0f
    var currentSection = 0
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Integer division: with a 300 px width, six sections and an 8 px sectionGap this gives
        // (300 - 40) / 6 = 43, leaving 2 px unused at the right end.
        sectionWidth = (MeasureSpec.getSize(widthMeasureSpec) - (sectionGap * (sectionsCount - 1))) / sectionsCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val height = this.height.toFloat()
        // The 1-based index of the partly filled section; progress 2.4 fills sections 1 and 2,
        // draws 40% of section 3 over its background and leaves the rest as background.
        val currentSection = floor(progress).toInt() + 1

        var left = 0f
        for (i in 1..sectionsCount) {
            sectionRect.set(left, 0f, sectionWidth.toFloat() + left, height)

            // The section holding the current progress is only partially filled
            if (i == currentSection) {
                val alpha = progress - floor(progress)

                canvas.drawRoundRect(sectionRect, cornerRadius, cornerRadius, backgroundPaint)

                sectionRect.right = sectionRect.left + (sectionWidth * alpha)

                canvas.drawRoundRect(sectionRect, cornerRadius, cornerRadius, progressPaint)
            } else {
                val paint = if (i <= progress) progressPaint else backgroundPaint
                canvas.drawRoundRect(sectionRect, cornerRadius, cornerRadius, paint)
            }

            left += sectionWidth.toFloat() + sectionGap
        }
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0
    }
}
