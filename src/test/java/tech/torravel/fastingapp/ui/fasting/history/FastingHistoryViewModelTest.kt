/*
 * Checks that deleting a fast through FastingHistoryViewModel removes it from the history flow.
 * Two fasts are recorded into the inherited repository, a view model is built over a history query
 * and delete interactors on that same repository, and after the deletion the test polls the flow
 * until only one fast is left.
 */
package tech.torravel.fastingapp.ui.fasting.history

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.coroutines.FastingHistoryQuery
import app.coroutines.SaveFastingSession
import app.fasting.usecase.DeleteFastingInteractors
import app.mapper.LiquidMapper
import app.prefs3.FastingStartTimeStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import app.flow.OfflinePlansTest
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDateTime

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingHistoryViewModelTest : OfflinePlansTest() {

    @Test
    fun deletingAFastRemovesItFromTheHistory() {
        val save = SaveFastingSession(FastingStartTimeStore(context), repository, LiquidMapper(1))
        val start = LocalDateTime.of(2024, 3, 1, 20, 0)
        val kept = runBlocking { save.recordFast(start, start.plusHours(16), 3) }
        // The second fast starts a day after the first and lasts 14 h, against 16 h for the kept
        // one.
        val deleted = runBlocking { save.recordFast(start.plusDays(1), start.plusDays(1).plusHours(14), 3) }

        val viewModel = FastingHistoryViewModel(FastingHistoryQuery(repository, LiquidMapper(1)), DeleteFastingInteractors(repository))
        // first() reads the flow's current emission, so both recorded fasts must already be
        // listed.
        assertEquals(2, runBlocking { viewModel.historyFlow.first() }.size)

        viewModel.deleteFasting(deleted)
        // The view model deletes on its main-thread scope; Room writes on its own executor.
        var history = runBlocking { viewModel.historyFlow.first() }
        // Up to 3000 passes about 20 ms apart; return@repeat only ends the current pass, so once
        // one fast is left the later passes do nothing.
        repeat(3000) {
            if (history.size == 1) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            history = runBlocking { viewModel.historyFlow.first() }
        }
        // The remaining fast must equal the kept one, compared as Fasting values.
        assertEquals(listOf(kept), history)
    }
}
