package app.coroutines

import android.app.Application
import app.fasting.model.ExperienceLevel
import app.fasting4.FastingHelpers
import app.mapper.LiquidMapper
import fasting.FastingPlan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import app.flow.OfflinePlansTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultPlansSeederTest : OfflinePlansTest() {

    @Test
    fun defaultPlansAreSeededOnceWithTheSixteenHourPlanSelected() = runBlocking {
        val seeder = DefaultPlansSeeder(repository, FastingHelpers())
        val eatingStart = LocalTime.of(11, 0)
        seeder.seedDefaultPlans(eatingStart.toNanoOfDay())
        seeder.seedDefaultPlans(eatingStart.toNanoOfDay())

        // The asset's plans, mapped by the hub (level by ordinal, 16:8 selected), eating from the given start.
        val plans = FastingPlansQuery(repository, LiquidMapper(3)).getFastingPlans().first()
        assertEquals(5, plans.size)
        assertEquals(
            FastingPlan(3, 16, 8, ExperienceLevel.INTERMEDIATE, LocalTime.of(11, 0), LocalTime.of(19, 0), true),
            plans.single { it.isSelected }
        )
    }
}
