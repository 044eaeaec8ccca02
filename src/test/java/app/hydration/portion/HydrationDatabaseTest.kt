/*
 * Checks the daily-history DAO of an in-memory Room HydrationDatabase. Drinks are inserted or
 * updated through the DAO, and the per-day ml and oz totals are read back as the first value of
 * their flows. JUnit builds a new instance for each test method, so each test starts on its own
 * empty database, and close runs after each one.
 */
package app.hydration.portion

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import hydration.entity.DailyHistoryEntity
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationDatabaseTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        HydrationDatabase::class.java,
    ).build()
    private val dao = database.dailyHistoryDao()
    private val today = LocalDate.of(2026, 3, 14)

    /**
     * Builds a row at a fixed 9:30 time. The ml and oz arguments are passed twice, as ml, oz, then
     * oz, ml, the order the other tests' rows use for the total and the hydrating volumes, so both
     * volumes are equal here.
     */
    private fun drink(id: String, date: LocalDate, ml: Float, oz: Float) = DailyHistoryEntity(
        id, date, LocalTime.of(9, 30), ml, oz, oz, ml, false, "water", "regularWater", false,
    )

    /**
     * The in-memory database and all its rows are gone once it is closed.
     */
    @After
    fun close() = database.close()

    @Test
    fun loggedDrinksMakeTheDayTotal() = runBlocking {
        // A day without drinks has no total: SUM over no rows is NULL.
        assertNull(dao.getMlTotalPerDay(today).first())

        dao.insert(drink("morning", today, 250f, 8.5f))
        dao.insert(drink("noon", today, 300f, 10f))
        dao.insert(drink("yesterday", today.minusDays(1), 500f, 17f))

        // Only the two rows dated today count: 250 + 300 = 550 ml and 8.5 + 10 = 18.5 oz. The 500
        // ml row of the day before is left out.
        assertEquals(550f, dao.getMlTotalPerDay(today).first() as Float, 0.001f)
        assertEquals(18.5f, dao.getOzTotalPerDay(today).first() as Float, 0.001f)
    }

    @Test
    fun editingADrinkReplacesItsVolumeInTheTotal() = runBlocking {
        dao.insert(drink("morning", today, 250f, 8.5f))
        dao.insert(drink("noon", today, 300f, 10f))

        // The same id "noon" with 100 ml replaces the 300 ml entry, so the total is 250 + 100 =
        // 350 rather than 650.
        dao.update(drink("noon", today, 100f, 3.5f))

        assertEquals(350f, dao.getMlTotalPerDay(today).first() as Float, 0.001f)
    }
}
