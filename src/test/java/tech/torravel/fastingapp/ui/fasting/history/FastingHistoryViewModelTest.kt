package tech.torravel.fastingapp.ui.fasting.history

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.coroutines.FastingHistoryQuery
import app.coroutines.SaveFastingSession
import app.fasting.usecase.DeleteFastingInteractors
import app.mapper.LiquidMapper
import app.prefs3.FastingStartTimeStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import java.time.LocalDateTime
import app.flow.offlineFastingPlans

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingHistoryViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    private val repository = offlineFastingPlans(context, db)

    @After
    fun close() = db.close()

    @Test
    fun deletingAFastRemovesItFromTheHistory() {
        val save = SaveFastingSession(FastingStartTimeStore(context), repository, LiquidMapper(1))
        val start = LocalDateTime.of(2024, 3, 1, 20, 0)
        val kept = runBlocking { save.recordFast(start, start.plusHours(16), 3) }
        val deleted = runBlocking { save.recordFast(start.plusDays(1), start.plusDays(1).plusHours(14), 3) }

        val viewModel = FastingHistoryViewModel(FastingHistoryQuery(repository, LiquidMapper(1)), DeleteFastingInteractors(repository))
        assertEquals(2, runBlocking { viewModel.historyFlow.first() }.size)

        viewModel.deleteFasting(deleted)
        // The view model deletes on its main-thread scope; Room writes on its own executor.
        var history = runBlocking { viewModel.historyFlow.first() }
        repeat(50) {
            if (history.size == 1) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            history = runBlocking { viewModel.historyFlow.first() }
        }
        assertEquals(listOf(kept), history)
    }
}
