/*
 * Saves a new drink through HydrationHistoryPersister, then saves an edited version under the
 * entry id that the first save returned. It checks that the day's stored total equals the edited
 * volume rather than the sum of both. The persister is wired by hand from interactors over one
 * in-memory HydrationDatabase and one HydrationPreferences. UserApi is a proxy that throws on any
 * call, so a network request during either save surfaces as an error.
 */
package app.hydration

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.fasting.events2.HydrationInfo
import app.hydration.local.HydrationDataSource
import app.hydration2.AddDrinkInteractor
import app.hydration2.ChangeSelectedLiquidTypeInteractor
import app.hydration2.DailyHistoryFlowProvider
import app.hydration2.GetLiquidHistoryInteractor
import app.hydration2.GetLiquidTypeInteractor
import app.hydration2.HistoryPrefsUpdater
import app.hydration2.UpdateDailyPrefsInteractor
import app.network.api.UserApi
import app.prefs.HydrationPreferences
import app.progress.HydrationPageFetcher
import hydration.entity.LiquidEntity
import hydration.entity.LiquidTypeEntity
import hydration.model.DailyHistory
import hydration.model.LiquidRequest
import hydration.repository.HistoryRepository
import hydration2.HydrationAmount
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import units.UnitSystem

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HydrationHistoryPersisterTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()
    /**
     * Today's date is fixed once, so both saves and the final total query use the same date even
     * if the test crosses midnight.
     */
    private val today = LocalDate.now()

    // Drinks are stored locally; the server is never asked.
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ ->
        error("no network in this test")
    } as UserApi

    /**
     * Closes the in-memory database after each test, so no stored drinks carry over.
     */
    @After
    fun close() = database.close()

    @Test
    fun editedDrinkReplacesTheStoredOne() = runBlocking {
        // The liquid and its type are inserted first, because the drinks and the request below
        // refer to the "water" liquid and the "regularWater" type by these values.
        database.liquidDao().insert(LiquidEntity(1, "water"))
        database.liquidTypeDao().insert(LiquidTypeEntity(100f, 1, 1, 0, "regularWater", true, true))
        val source = HydrationDataSource(context, database)
        val prefs = HydrationPreferences(context)
        val repository = HistoryRepository(database, HydrationPageFetcher(api))
        val persister = HydrationHistoryPersister(
            AddDrinkInteractor(
                GetLiquidHistoryInteractor(source), ChangeSelectedLiquidTypeInteractor(source), repository,
                UpdateDailyPrefsInteractor(prefs), HistoryPrefsUpdater(prefs),
            ),
            DailyHistoryFlowProvider(repository, GetLiquidTypeInteractor(source)),
        )
        val request = LiquidRequest(0, 300.0, 10.1, "water", "regularWater", false, UnitSystem.METRIC, HydrationAmount.WATER_300, true)
        // Builds a drink at 09:30 today with the given millilitres. The two ounce fields are the
        // millilitres divided by 29.574, so 200 ml is about 6.76 fl oz.
        fun drink(id: String, ml: Float) = DailyHistory(
            id, today, LocalTime.of(9, 30), HydrationCategory.WATER, HydrationSubtype.REGULAR_WATER,
            ml, ml / 29.574f, ml / 29.574f, ml, false, 0,
        )

        // A null info marks a new drink, and the returned result carries the entry id that the
        // edit below reuses.
        val first = persister.saveHydrationHistory(null, drink("", 200f), request)
        // Editing the drink from its info dialog stores the new volume under the same id.
        val info = HydrationInfo(first.entryId, today, LocalTime.of(9, 30), HydrationCategory.WATER, HydrationSubtype.REGULAR_WATER, 200f, 6.8f, 200f, UnitSystem.METRIC)
        persister.saveHydrationHistory(info, drink(first.entryId, 300f), request)

        // 200 ml and then 300 ml are saved under one id. A total of 300 shows the edit replaced
        // the row; 500 would mean a second row was added.
        assertEquals(300f, database.dailyHistoryDao().getMlTotalPerDay(today).first() as Float, 0.001f)
    }
}
