/*
 * Draws bar chart bars as rounded-corner paths in place of BarChartRenderer's plain rectangles. It
 * feeds the data set into its BarBuffer and converts the values to pixels. It then walks the bars,
 * skipping those left of the viewport and stopping at the first one past the right edge. Top
 * corners use a 30-pixel radius, and roundBottom decides whether bottom corners match.
 */
package chart.rounded

import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer

class RoundedBarRenderer(
    chart: com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider,
    animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val roundBottom: Boolean,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(canvas: Canvas?, dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet, index: Int) {
        val trans = (mChart as BarLineScatterCandleBubbleDataProvider).getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        // The border paint is configured with zero width, and nothing in this method draws a
        // border.
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(0f)

        val buffer: com.github.mikephil.charting.buffer.BarBuffer = mBarBuffers[index]
        // Both phases are fixed at 1, so bars are drawn at full size whatever the animator's
        // progress.
        buffer.setPhases(1f, 1f)
        buffer.setInverted((mChart as BarLineScatterCandleBubbleDataProvider).isInverted(dataSet.axisDependency))
        buffer.setBarWidth((mChart as com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider).barData.barWidth)
        buffer.feed(dataSet)
        // From here on buffer.buffer holds pixel coordinates, which the bound checks and RectF
        // rely on.
        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        run {
            var j = 0
            // buffer.buffer holds four floats per bar (left, top, right, bottom), so j steps by 4.
            while (j < buffer.buffer.size) {
                // A bar whose right edge (j + 2) is left of the viewport is skipped, and scanning
                // continues.
                if (!(mViewPortHandler as ViewPortHandler).isInBoundsLeft(buffer.buffer[j + 2])) {
                    j += 4
                    continue
                }
                // A left edge (j) beyond the right bound stops drawing for the rest of this data
                // set.
                if (!(mViewPortHandler as ViewPortHandler).isInBoundsRight(buffer.buffer[j])) break
                if (!isSingleColor) {
                    // Colours cycle by bar index. With three colours, the fifth bar (j = 16, index
                    // 4) gets colors[4 % 3] = colors[1].
                    mRenderPaint.color = dataSet.colors[(j / 4) % dataSet.colors.size]
                }
                val rad = if (roundBottom) 30f else 0f
                val rect = RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                )
                // Top corners are always rounded, bottom corners only when roundBottom is set
                val radii = floatArrayOf(
                    30f,
                    30f,
                    30f,
                    30f,
                    rad,
                    rad,
                    rad,
                    rad,
                )
                // A new Path is built per bar, so no shape carries over between bars.
                val path = Path()
                path.addRoundRect(rect, radii, Path.Direction.CW)
                canvas?.drawPath(path, mRenderPaint)
                j += 4
            }
        }
    }

}
