/*
 * Seeds two fasting plans into the in-memory database inherited from OfflinePlansTest and stores a
 * preferred fasting window of 18 hours. It then runs PageLoadCollector once over a single snapshot
 * of the plans. The 18-hour plan must end up as the only selected plan, replacing the 16-hour plan
 * stored as selected, and the stored window must be reset to 0.
 */
package app.fasting.ui2

import android.app.Application
import app.coroutines.DeleteFastingUseCase
import app.coroutines.FastingPlansQuery
import app.mapper.LiquidMapper
import app.prefs2.CaloriesPreferences
import app.user2.PrefsHolder3
import fasting.entity.FastingPlanEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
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
class PageLoadCollectorTest : OfflinePlansTest() {

    @Test
    fun storedFastingWindowSelectsItsPlanAndIsCleared() = runBlocking {
        // The 16:8 plan is stored as selected, so the test sees the selection move rather than
        // simply appear.
        db.fastingPlanDao().insertAllOrReplace(listOf(
            FastingPlanEntity(0, 16, 8, "beginner", LocalTime.of(12, 0), LocalTime.of(20, 0), true),
            FastingPlanEntity(0, 18, 6, "advanced", LocalTime.of(12, 0), LocalTime.of(18, 0), false),
        ))
        val prefs = CaloriesPreferences(context)
        prefs.defaultFastingTime.value.set(18)
        val plans = FastingPlansQuery(repository, LiquidMapper(3))

        // The startup block of MainViewModel matches the stored window against the plans once.
        PageLoadCollector(flowOf(plans.getFastingPlans().first()), true, DeleteFastingUseCase(repository), PrefsHolder3(prefs), 18).run()

        // The plans are read again after the run, so this reflects what was written back to the
        // database.
        assertEquals(listOf(18), plans.getFastingPlans().first().filter { it.isSelected }.map { it.fastingWindow })
        // A value of 0 means the stored window was cleared once it had been used.
        assertEquals(0, prefs.defaultFastingTime.get())
    }
}
