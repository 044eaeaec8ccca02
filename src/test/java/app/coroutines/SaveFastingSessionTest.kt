/*
 * Follows a fast from its start to its stored record. Default plans are seeded, and a start time
 * written under pref_start_time makes ObserveFastingState report FAST_STARTED. SaveFastingSession
 * then records the fast against the observed plan's id. Afterwards the history must hold exactly
 * the saved fast, the start time must be gone from the state and the streak preference must read
 * 1.
 */
package app.coroutines

import android.app.Application
import androidx.core.content.edit
import app.common.SharedHelpers
import app.fasting4.FastingHelpers
import app.mapper.LiquidMapper
import app.prefs3.FastingStartTimeStore
import fasting.FastingStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import app.flow.OfflinePlansTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.LocalTime

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveFastingSessionTest : OfflinePlansTest() {

    @Test
    fun aStartedFastIsStoredWhenItEnds() = runBlocking {
        // Seeding gives ObserveFastingState a plan to report, and the save uses that plan's id.
        DefaultPlansSeeder(repository, FastingHelpers()).seedDefaultPlans(LocalTime.of(11, 0).toNanoOfDay())
        val store = FastingStartTimeStore(context)
        val observe = ObserveFastingState(FastingPlansQuery(repository, LiquidMapper(3)), store, SharedHelpers(), repository)

        // Start: the service keeps the start time under pref_start_time.
        val start = LocalDateTime.now().minusHours(13).withNano(0)
        // The start is written straight into the store's preferences as LocalDateTime's ISO text,
        // which the observer must parse back to an equal value.
        store.prefs.edit { putString("pref_start_time", start.toString()) }
        // flowOf(Unit) triggers a single read of the state.
        val started = observe.observeState(flowOf(Unit)).first()!!
        assertEquals(FastingStatus.FAST_STARTED, started.status)
        assertEquals(start, started.fastStartTime)

        // End: the fast is written to the fasting table and the start time is cleared.
        val end = LocalDateTime.now().withNano(0)
        val saved = SaveFastingSession(store, repository, LiquidMapper(1)).recordFast(start, end, started.plan.id)
        val history = FastingHistoryQuery(repository, LiquidMapper(1)).getFastingHistory().first()
        assertEquals(listOf(saved), history)
        assertEquals(start, history.single().startFastingDate)
        // A second read shows that saving the fast cleared the start time.
        assertNull(observe.observeState(flowOf(Unit)).first()!!.fastStartTime)
        assertEquals(1, store.prefs.getInt("pref_current_fasting_streak", 0))
    }
}
