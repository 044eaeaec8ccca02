/*
 * Checks that PortionsDataSource loads a page of drinks from the server and turns each into a
 * daily-history entry with its liquid type and hydrating volume. The UserApi is a dynamic proxy
 * that accepts only getHydrationPage, records the call's first two arguments in asked, and answers
 * with a fixed one-item PagedResponse. Room holds the water and coffee families and their types.
 * GetLiquidTypesByTypesInteractor and PortionsByCategoryUseCase read them through one
 * HydrationDataSource.
 */
package app.hydration2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.hydration.local.HydrationDataSource
import app.network.api.UserApi
import app.progress.HydrationPageFetcher
import hydration.entity.LiquidEntity
import hydration.entity.LiquidTypeEntity
import hydration.repository.HistoryRepository
import hydration2.HydrationSubtype
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.jalmelio.fasting.core.data.network.PageInfo
import tech.jalmelio.fasting.core.data.network.PagedResponse
import tech.torravel.fastingapp.data.network.model.HydrationApiModel
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortionsDataSourceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()
    /**
     * Each API call appends one entry, so the test can check both how many calls were made and
     * with which page values.
     */
    private val asked = mutableListOf<List<Any?>>()

    // The server answers one page with a 300 ml black coffee.
    private val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
        check(method.name == "getHydrationPage")
        // take(2) limits the record to the page and size arguments, whatever else the call passes
        // after them.
        asked.add(args.take(2))
        // The item's keys "blackCoffee" and "coffee" match the seeded type and family names, which
        // is how the entry finds its liquid type and percentage.
        PagedResponse(PageInfo(2, 30, 31, 2), listOf(HydrationApiModel("h1", 300f, "blackCoffee", "coffee", "2026-03-02T07:30:00")))
    } as UserApi

    @After
    fun close() = database.close()

    @Test
    fun serverPageBecomesDailyHistory() = runBlocking {
        database.liquidDao().insert(LiquidEntity(1, "water"))
        database.liquidDao().insert(LiquidEntity(2, "coffee"))
        database.liquidTypeDao().insert(LiquidTypeEntity(100f, 1, 1, 0, "regularWater", true, true))
        // blackCoffee belongs to liquid 2, "coffee", with 80f. regularWater with 100f is also
        // present, so the lookup has more than one type to choose from.
        database.liquidTypeDao().insert(LiquidTypeEntity(80f, 2, 2, 2, "blackCoffee", true, true))
        val source = HydrationDataSource(context, database)
        val dataSource = PortionsDataSource(
            HistoryRepository(database, HydrationPageFetcher(api)),
            GetLiquidTypesByTypesInteractor(source),
            PortionsByCategoryUseCase(source),
        )

        // The proxy returns the same answer whatever page is asked for, so only asked shows that
        // these values were passed through.
        val page = dataSource.loadPortionsPage(2, 30)

        // Page 2 of 30 entries each is asked for; the drink hydrates by 80 % of its volume.
        assertEquals(listOf(listOf<Any?>(2, 30)), asked)
        val entry = page.items.single()
        assertEquals("h1", entry.entryId)
        assertEquals(HydrationSubtype.BLACK_COFFEE, entry.liquidTypeCategory)
        assertEquals(300f, entry.totalVolumeMl, 0.001f)
        // 300 ml × 80 % = 240 ml. caloriesBurned carries the same number as an Int.
        assertEquals(240f, entry.hydrationVolumeMl, 0.001f)
        assertEquals(240, entry.caloriesBurned)
    }
}
