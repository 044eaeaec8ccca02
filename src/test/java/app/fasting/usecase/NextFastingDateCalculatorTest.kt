package app.fasting.usecase

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.coroutines.GetLatestFastingSession
import app.fasting.model.ExperienceLevel
import app.fasting.remote.FastingRemoteRepository
import app.fasting.remote.RemoteFasting
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.prefs2.CaloriesPreferences
import fasting.FastingPlan
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.jalmelio.fasting.core.data.network.PagedResponse
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase

// When the timer's next fast starts (its "next fast in" while eating, and the eating progress): a plan with no fast
// yet and no treat days. A plain Application hosts this (the pieces are built by hand).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextFastingDateCalculatorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    private val remote = object : FastingRemoteRepository {
        override suspend fun fetchPage(perPage: Int, page: Int): PagedResponse<RemoteFasting> =
            throw UnsupportedOperationException()
    }

    @After
    fun close() = db.close()

    // The default 16:8 plan (eating 12:00-20:00), at any time of day: the next fast starts today at 20:00.
    @Test
    fun aDailyPlansNextFastStartsAtTheEndOfTodaysEatingWindow() {
        val calculator = NextFastingDateCalculator(PropertyTreatDaysInteractor(CaloriesPreferences(context)),
            GetLatestFastingSession(FastingPlansChecker(context, db, remote), LiquidMapper(1)))
        val plan = FastingPlan(1, 16, 8, ExperienceLevel.INTERMEDIATE, LocalTime.of(12, 0), LocalTime.of(20, 0), true)

        assertEquals(LocalDateTime.of(LocalDate.now(), LocalTime.of(20, 0)), runBlocking { calculator.calculateStartNextFastingDate(plan) })
    }
}
