/*
 * Checks GetDailyHistoryWithAmountsInteractor against an in-memory database. Two black-coffee rows
 * on one day differ in id, time, volumes and their last flag. The interactor is called with 10 and
 * the metric system, and only row a is expected back, mapped to the BLACK_COFFEE subtype with
 * caloriesBurned of 200. Rows come through HistoryRepository and liquid types through
 * GetLiquidTypeInteractor over one HydrationDataSource.
 */
package app.hydration2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.hydration.local.HydrationDataSource
import app.network.api.UserApi
import app.progress.HydrationPageFetcher
import hydration.entity.DailyHistoryEntity
import hydration.entity.LiquidEntity
import hydration.entity.LiquidTypeEntity
import hydration.repository.HistoryRepository
import hydration2.HydrationSubtype
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import units.UnitSystem
import app.flow.nothingReached

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetDailyHistoryWithAmountsInteractorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()
    private val day = LocalDate.of(2026, 3, 2)

    // The rows are read locally; the server is never asked.
    private val api = nothingReached<UserApi>()

    @After
    fun close() = database.close()

    @Test
    fun unsyncedDrinksAreReadWithTheirHydratingAmount() = runBlocking {
        database.liquidDao().insert(LiquidEntity(1, "coffee"))
        // The type's liquid id 1 links it to the "coffee" family that both rows name by key.
        database.liquidTypeDao().insert(LiquidTypeEntity(80f, 1, 1, 2, "blackCoffee", true, true))
        val dao = database.dailyHistoryDao()
        dao.insert(DailyHistoryEntity("a", day, LocalTime.of(8, 0), 250f, 8.5f, 6.8f, 200f, false, "coffee", "blackCoffee", false))
        // Row a has its last flag false and row b true. Since only a is expected back, false is
        // the state the interactor reads as still to be sent.
        dao.insert(DailyHistoryEntity("b", day, LocalTime.of(9, 0), 300f, 10.1f, 8.1f, 240f, false, "coffee", "blackCoffee", true))

        val interactor = GetDailyHistoryWithAmountsInteractor(
            HistoryRepository(database, HydrationPageFetcher(api)),
            GetLiquidTypeInteractor(HydrationDataSource(context, database)),
        )
        // Called without a day: the rows are picked by their flag, not by date.
        val history = interactor(10, UnitSystem.METRIC)

        // Only the row still to be synchronized comes back; 80 % of its 250 ml hydrates.
        assertEquals(listOf("a"), history.map { it.entryId })
        assertEquals(HydrationSubtype.BLACK_COFFEE, history.single().liquidTypeCategory)
        // With METRIC the ml volume is used: 250 ml × 0.8 = 200, the same as the row's stored
        // hydrating 200 ml.
        assertEquals(200, history.single().caloriesBurned)
    }
}
