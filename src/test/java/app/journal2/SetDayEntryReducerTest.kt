/*
 * Checks SetDayEntryReducer. It is built from a day key, that day's logs and a loading status, and
 * applied to a JournalState to give a new state with a DayLogList for that key in dayStateMap. Two
 * reducers are applied in turn, the second to the first one's result, so the test also shows that
 * a page stored earlier stays in the map.
 */
package app.journal2

import android.app.Application
import app.fasting.events.DayLogList
import app.fasting.events.JournalState
import app.fasting.events.Weight
import app.fasting.model.LoadingMealStatus
import app.fasting.model.EmptyStateObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import units.UnitSystem

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetDayEntryReducerTest {

    @Test
    fun theDaysLogsBecomeItsPageAndOnboardingShowsOnlyForAnEmptyDay() {
        // The starting state has no day pages, so the first reducer creates the first entry.
        val state = JournalState("", emptyList(), 0, 0, false, false, emptyMap())
        val weighIn = Weight(70.5, UnitSystem.METRIC, 1_000L)

        // The reducer is built with the day's data and then invoked with the state, returning the
        // updated state.
        val logged = SetDayEntryReducer(1_000L, listOf(weighIn), LoadingMealStatus.INSTANCE)(state)
        val page = logged.dayStateMap.getValue(1_000L) as DayLogList
        assertEquals(listOf(weighIn), page.list)
        // The day has a weigh-in logged, so its page does not show onboarding.
        assertFalse(page.isShowOnboarding)

        val empty = SetDayEntryReducer(2_000L, emptyList(), EmptyStateObject.INSTANCE)(logged)
        // Both days are kept, and the key list is compared in order: 1_000 from the first call,
        // then 2_000.
        assertEquals(listOf(1_000L, 2_000L), empty.dayStateMap.keys.toList())
        // With no logs and EmptyStateObject, the new day's page shows onboarding.
        assertTrue((empty.dayStateMap.getValue(2_000L) as DayLogList).isShowOnboarding)
    }
}
