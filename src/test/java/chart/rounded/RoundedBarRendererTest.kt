/*
 * Draws a two-bar chart through RoundedBarRenderer into a 200 x 100 bitmap and samples pixels to
 * check where the bars sit, their colour and their height. Both axes are pinned, x to 0..2 and y
 * to 0..10, so pixel positions follow from the entry values alone.
 */
package chart.rounded

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// The app's rounded bar renderer drawing through the MPAndroidChart stand-in in stubs/.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedBarRendererTest {

    @Test
    fun barsAreDrawnInTheirColourUpToTheirValue() {
        val chart = BarChart(ApplicationProvider.getApplicationContext())
        // Set before the data, replacing the chart's own renderer.
        chart.renderer = RoundedBarRenderer(chart, chart.animator, chart.viewPortHandler, true)
        chart.data = BarData(BarDataSet(listOf(BarEntry(0.5f, 10f), BarEntry(1.5f, 5f)), null).apply {
            colors = listOf(Color.RED)
        }).apply { barWidth = 0.5f }
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.axisMaximum = 10f
        chart.xAxis.axisMinimum = 0f
        chart.xAxis.axisMaximum = 2f
        // Exact measure and layout give the viewport its content rectangle before draw.
        chart.measure(
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        )
        chart.layout(0, 0, 200, 100)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))

        // Two pixels above the content bottom, so the sample lies inside both bars rather than on
        // their edge.
        val bottom = chart.viewPortHandler.contentBottom().toInt() - 2
        // The first bar spans x 0.25..0.75 of 0..2, that is 25..75 px; the second, half as high,
        // 125..175 px.
        assertEquals(Color.RED, bitmap.getPixel(50, bottom))
        assertEquals(Color.RED, bitmap.getPixel(150, bottom))
        // x = 100 px lies in the gap between the bars, 75..125 px.
        assertNotEquals(Color.RED, bitmap.getPixel(100, bottom))
        val top = chart.viewPortHandler.contentTop().toInt()
        // Five pixels above mid-height: the 10-high bar fills the whole height, while the 5-high
        // bar ends at the midline, so only the first is red there.
        val halfway = (top + bottom) / 2 - 5
        assertEquals(Color.RED, bitmap.getPixel(50, halfway))
        assertNotEquals(Color.RED, bitmap.getPixel(150, halfway))
    }
}
