package app.coroutines

import android.app.Application
import app.mapper.LiquidMapper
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
class UpdateFastingWindowsTest : OfflinePlansTest() {

    @Test
    fun missingWindowsAreStoredAsPlans() = runBlocking {
        // Two plans for 16 h and 20 h fasts, their eating windows starting at 08:00.
        UpdateFastingWindows(repository).updateWindows(LocalTime.of(8, 0).toNanoOfDay(), listOf(16, 20))

        val plans = GetAllFastingPlansInteractor(repository, LiquidMapper(3)).getAllFastingPlans()
        assertEquals(listOf(16 to 8, 20 to 4), plans.map { it.fastingWindow to it.eatingWindow }.sortedBy { it.first })
        assertEquals(LocalTime.of(16, 0), plans.first { it.fastingWindow == 16 }.eatingEndTime)
    }

    @Test
    fun onlyTheMissingWindowIsAddedBesideAStoredOne() = runBlocking {
        // A 16 h plan is stored; asking for 16 h and 20 h adds the 20 h plan alone.
        UpdateFastingWindows(repository).updateWindows(LocalTime.of(8, 0).toNanoOfDay(), listOf(16))
        UpdateFastingWindows(repository).updateWindows(LocalTime.of(8, 0).toNanoOfDay(), listOf(16, 20))

        val plans = GetAllFastingPlansInteractor(repository, LiquidMapper(3)).getAllFastingPlans()
        assertEquals(listOf(16, 20), plans.map { it.fastingWindow }.sorted())
    }
}
