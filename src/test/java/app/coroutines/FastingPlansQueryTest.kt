package app.coroutines

import android.app.Application
import app.fasting.model.ExperienceLevel
import app.mapper.LiquidMapper
import fasting.FastingPlan
import fasting.entity.FastingPlanEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.flow.OfflinePlansTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalTime

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingPlansQueryTest : OfflinePlansTest() {

    @Test
    fun storedPlansAreListedAsDomainPlans() = runBlocking {
        assertTrue(repository.hasNoPlans())
        val plan = FastingPlanEntity(0, 16, 8, "advanced", LocalTime.of(12, 0), LocalTime.of(20, 0), true)
        db.fastingPlanDao().insertAllOrReplace(listOf(plan))
        assertFalse(repository.hasNoPlans())

        // The plans screen lists what FastingPlansQuery reads through the plan mapper (kind 3).
        val plans = FastingPlansQuery(repository, LiquidMapper(3)).getFastingPlans().first()
        assertEquals(
            listOf(FastingPlan(1, 16, 8, ExperienceLevel.ADVANCED, LocalTime.of(12, 0), LocalTime.of(20, 0), true)),
            plans
        )
    }
}
