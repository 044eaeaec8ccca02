package statistics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.UnitSystem

// The weight statistic as the statistics tab reads it through ConfigProvider: the weigh-ins and goal come in the
// kilograms the app stores, and an imperial user sees them in pounds (the chart converts the goal itself).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightStatisticTest {

    @Test
    fun anImperialUserSeesTheStoredKilogramsInPounds() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val day = LocalDate.of(2024, 6, 3)
        val data = WeightStatistic(0L, 1L, UnitSystem.IMPERIAL, 70f, mapOf(day to 80f), 80.0)

        assertEquals("176.4 Units lb", data.getTotalText(context))
        assertEquals("154.3 Units lb", data.getBottomBarData(context).firstValue)
        assertEquals(176.37f, data.getChartData().dataMap[day]!!, 0.01f)
        assertEquals(176.37f, data.getChartData().currentValue!!, 0.01f)
        assertEquals(70f, data.getChartData().goal)
    }
}
