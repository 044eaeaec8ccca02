/*
 * Inserts two fasts into an in-memory FastingDatabase and deletes them all through the DAO. It
 * then counts the fasting table again with FastingQueryCallable and checks that the count is zero.
 */
package app.fasting5

import android.app.Application
import android.content.Context
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import fasting.entity.FastingEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase
import java.time.LocalDateTime

// The debug menu's data sync deletes every fast (SyncStateCoroutine) before it counts them again.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingDeleteAllTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The in-memory database starts empty for each test instance and is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun deleteAllLeavesNoFastToCount() = runBlocking {
        val start = LocalDateTime.of(2024, 3, 1, 20, 0)
        val dao = db.fastingDao()
        // Each fast lasts 16 hours, which is 16 × 3,600,000 = 57,600,000 ms. The second fast
        // starts a day after the first, so the two rows have distinct ids and times.
        dao.insert(FastingEntity("f1", start, start.plusHours(16), 16 * 3600_000L, 2, "", false))
        dao.insert(FastingEntity("f2", start.plusDays(1), start.plusDays(1).plusHours(16), 16 * 3600_000L, 2, "", false))

        dao.deleteAll()

        // The count query of CountFastingSessions, read by the same callable kind.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM fasting", 0)
        // The callable's result comes back untyped, so it is read as a Number before the
        // comparison.
        val count = CoroutinesRoom.execute(db, false, CancellationSignal(), FastingQueryCallable(dao, query, 5)) as Number
        assertEquals(0, count.toInt())
    }
}
