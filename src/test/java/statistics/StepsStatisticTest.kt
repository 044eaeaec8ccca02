/*
 * Builds one week of StepsStatistic starting on a Monday with a goal of 8000 and checks the
 * average text and the chart it exposes.
 */
package statistics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.fasting.model.StatisticsCategory
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.UnitSystem

// The week's steps statistic as the statistics tab reads it through ConfigProvider.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StepsStatisticTest {

    private val monday = LocalDate.of(2024, 6, 3)

    /**
     * The i-th argument is the steps of monday plus i days, so seven arguments fill Monday through
     * Sunday.
     */
    private fun week(vararg steps: Int): ConfigProvider = StepsStatistic(
        emptyStateMessageResId = R.string.statistics_empty_values_fasting,
        fromDateTimestamp = 0L,
        toDateTimestamp = 1L,
        units = UnitSystem.METRIC,
        goal = 8000,
        dateStepsMap = steps.withIndex().associate { (i, s) -> monday.plusDays(i.toLong()) to s },
        averageForPrevWeek = 0,
        bottomButtonRequired = false,
    )

    @Test
    fun averageCountsOnlyDaysWithSteps() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Only 100 and 51 count: (100 + 51) / 2 = 75.5, shown as 75; dividing by all seven days
        // would give 21.
        assertEquals("75", week(100, 0, 51, 0, 0, 0, 0).getTotalText(context))
        // With no day counted the text is 0 rather than a division by zero.
        assertEquals("0", week(0, 0, 0, 0, 0, 0, 0).getTotalText(context))
    }

    @Test
    fun chartHoldsEveryDayAndTheGoal() {
        val data = week(1000, 2000, 0, 0, 0, 0, 3000)
        val chart = data.getChartData()
        assertEquals(StatisticsCategory.STEPS, data.category)
        // Zero-step days still appear, so the map has all seven entries.
        assertEquals(7, chart.dataMap.size)
        assertEquals(3000f, chart.dataMap[monday.plusDays(6)])
        assertEquals(8000f, chart.goal)
        assertNull(data.iconResId)
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertNull(data.getBottomBarData(context).buttonTextResId)
    }
}
