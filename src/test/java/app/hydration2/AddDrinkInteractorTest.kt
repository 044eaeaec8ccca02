/*
 * Runs AddDrinkInteractor against an in-memory Room database and real preferences. It seeds a
 * water family with two liquid types, adds a sparkling-water drink with a blank id, then checks
 * the stored day total and which liquid type is marked selected. The interactor is assembled by
 * hand from interactors over one HydrationDataSource, a HistoryRepository, and two preference
 * helpers that share one HydrationPreferences. The UserApi handed to the repository throws on any
 * method call.
 */
package app.hydration2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.hydration.local.HydrationDataSource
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import units.UnitSystem

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddDrinkInteractorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()
    /**
     * The drink is dated with this same value and the total is read for it, so the added drink
     * falls on the day being summed.
     */
    private val today = LocalDate.now()

    // The drink is stored locally; the server is never asked.
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, _, _ ->
        error("no network in this test")
    } as UserApi

    @After
    fun close() = database.close()

    @Test
    fun addedDrinkIsStoredAndItsLiquidTypeSelected() = runBlocking {
        database.liquidDao().insert(LiquidEntity(1, "water"))
        // Both types belong to liquid 1, "water", and differ in id, name and their last flag. The
        // final check expects sparklingWater to be the family's only selected type after the add.
        database.liquidTypeDao().insert(LiquidTypeEntity(1f, 1, 1, 0, "regularWater", true, true))
        database.liquidTypeDao().insert(LiquidTypeEntity(1f, 2, 1, 0, "sparklingWater", true, false))

        // The same source backs the history and selection interactors and is read again for the
        // final check. Both preference helpers write to one HydrationPreferences.
        val source = HydrationDataSource(context, database)
        val prefs = HydrationPreferences(context)
        val interactor = AddDrinkInteractor(
            GetLiquidHistoryInteractor(source),
            ChangeSelectedLiquidTypeInteractor(source),
            HistoryRepository(database, HydrationPageFetcher(api)),
            UpdateDailyPrefsInteractor(prefs),
            HistoryPrefsUpdater(prefs),
        )
        // The request and the drink describe the same 300 ml sparkling water. The request names
        // its family and type by string keys, the drink by the HydrationCategory and
        // HydrationSubtype enums.
        val request = LiquidRequest(0, 300.0, 10.1, "water", "sparklingWater", false, UnitSystem.METRIC, HydrationAmount.WATER_300, true)
        val drink = DailyHistory(
            "", today, LocalTime.of(9, 30), HydrationCategory.WATER, HydrationSubtype.SPARKLING_WATER,
            300f, 10.1f, 10.1f, 300f, false, 0,
        )

        // The third argument is passed as null. The result is used only for the entry id the drink
        // ended up with.
        val saved = interactor(request, drink, null)

        // A blank id gets a generated one, and the drink counts in the day's total.
        assertTrue(saved.entryId.isNotBlank())
        // The drink is the only row for today, so the first value of the per-day sum flow is its
        // 300 ml.
        assertEquals(300f, database.dailyHistoryDao().getMlTotalPerDay(today).first() as Float, 0.001f)
        // The drink's liquid type is now the selected one of its family.
        val types = source.getLiquidTypes(source.getLiquidIdsByFamily("water"))
        assertEquals(listOf("sparklingWater"), types.filter { it.isSelected }.map { it.liquidTypeCategoryId })
    }
}
