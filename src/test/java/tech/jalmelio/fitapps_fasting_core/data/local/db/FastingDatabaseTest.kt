/*
 * Writes entities through FastingDatabase's DAOs and reads them back by running a hand-built
 * RoomSQLiteQuery through CoroutinesRoom.execute with the app's query callables, so a change to
 * the schema or the callables shows up as a mismatch with what was written. Each test instance
 * gets its own in-memory database, closed after the test.
 */
package tech.jalmelio.fitapps_fasting_core.data.local.db

import android.app.Application
import android.content.Context
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.fasting5.FastingPlanQuery
import app.fasting5.FastingQueryCallable
import fasting.entity.FastingEntity
import fasting.entity.FastingPlanEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime
import java.time.LocalTime

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * In memory, no file is written, and the data is gone once close runs.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun fastInsertedThroughTheDaoIsTheLatestSession() = runBlocking {
        val start = LocalDateTime.of(2024, 3, 1, 20, 0)
        // 16 * 3600_000L is 57,600,000 ms, the same 16 hours as the gap from start to end.
        val fast = FastingEntity("f1", start, start.plusHours(16), 16 * 3600_000L, 2, "", false)
        val dao = db.fastingDao()
        dao.insert(fast)

        // The query of GetLatestFastingSession, read by the same callable kind.
        val query = RoomSQLiteQuery.acquire("SELECT `fasting`.`id` AS `id`, `fasting`.`start_fasting_date` AS `start_fasting_date`, `fasting`.`end_fasting_date` AS `end_fasting_date`, `fasting`.`fast_duration` AS `fast_duration`, `fasting`.`fasting_plan_id` AS `fasting_plan_id`, `fasting`.`emoji` AS `emoji`, `fasting`.`is_synchronized` AS `is_synchronized` FROM fasting ORDER BY end_fasting_date DESC LIMIT 1", 0)
        // With one row inserted, ORDER BY end_fasting_date DESC LIMIT 1 returns exactly that row;
        // false runs the callable outside a transaction.
        val latest: FastingEntity? = CoroutinesRoom.execute(db, false, CancellationSignal(), FastingQueryCallable(dao, query, 1)) as FastingEntity?
        assertEquals(fast, latest)
    }

    @Test
    fun plansInsertedThroughTheDaoAreReadBack() = runBlocking {
        val plan = FastingPlanEntity(0, 16, 8, "beginner", LocalTime.of(12, 0), LocalTime.of(20, 0), true)
        // One row id comes back per inserted entity, hence single.
        val ids = db.fastingPlanDao().insertAllOrReplace(listOf(plan)) as List<Long>

        val query = RoomSQLiteQuery.acquire("SELECT `fasting_plans`.`id` AS `id`, `fasting_plans`.`fasting_window` AS `fasting_window`, `fasting_plans`.`eating_window` AS `eating_window`, `fasting_plans`.`level` AS `level`, `fasting_plans`.`eating_start_time` AS `eating_start_time`, `fasting_plans`.`eating_end_time` AS `eating_end_time`, `fasting_plans`.`is_selected` AS `is_selected` FROM fasting_plans", 0)
        val plans: List<FastingPlanEntity> = CoroutinesRoom.execute(db, false, CancellationSignal(), FastingPlanQuery(db.fastingPlanDao(), query, 0)) as List<FastingPlanEntity>
        // The plan was built with id 0; copying in the returned row id keeps the check independent
        // of which id the database assigns.
        assertEquals(listOf(plan.copy(id = ids.single().toInt())), plans)
    }
}
