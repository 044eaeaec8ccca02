package app.common

import app.fasting.model.ExperienceLevel
import fasting.FastingPlan
import fasting.FastingStatus
import java.time.LocalDateTime
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

// The timer's status (SharedHelpers.createFastingState, which ObserveFastingState gives for the selected plan): a
// stored start is a fast, running until the plan's hours have passed; without one, the eating window decides, also
// when it runs over midnight.
class FastingStateTest {

    private fun plan(start: LocalTime, end: LocalTime) = FastingPlan(1, 16, 8, ExperienceLevel.INTERMEDIATE, start, end, true)

    @Test
    fun aStoredStartIsAFastUntilThePlansHoursHavePassed() {
        val plan = plan(LocalTime.of(12, 0), LocalTime.of(20, 0))
        val now = LocalDateTime.now()
        assertEquals(FastingStatus.FAST_STARTED, SharedHelpers.createFastingState(plan, now.minusHours(15)).status)
        val completed = SharedHelpers.createFastingState(plan, now.minusHours(17))
        assertEquals(FastingStatus.FAST_COMPLETED, completed.status)
        assertEquals(now.minusHours(1), completed.fastEndTime)
    }

    // The hour around now is the eating window, or the only hour outside it; one of the two windows runs over midnight.
    @Test
    fun withoutAStartTheEatingWindowDecides() {
        val now = LocalTime.now()
        assertEquals(FastingStatus.EATING, SharedHelpers.createFastingState(plan(now.minusMinutes(30), now.plusMinutes(30)), null).status)
        assertEquals(FastingStatus.READY_TO_FAST, SharedHelpers.createFastingState(plan(now.plusMinutes(30), now.minusMinutes(30)), null).status)
    }
}
