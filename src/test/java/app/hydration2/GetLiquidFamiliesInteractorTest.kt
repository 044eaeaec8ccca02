package app.hydration2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.hydration.local.HydrationDataSource
import hydration.model.Liquid
import hydration2.HydrationCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetLiquidFamiliesInteractorTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()

    @After
    fun close() = database.close()

    @Test
    fun seededLiquidsComeBackAsFamilies() = runBlocking {
        val source = HydrationDataSource(context, database)
        DefaultLiquidSeeder(source)()

        // default_liquids.json: one family row per family, in the asset's order, none selected.
        val families = HydrationCategory.entries.mapIndexed { index, kind -> Liquid(index + 1, kind, false) }
        assertEquals(families, GetLiquidFamiliesInteractor(source)())
    }
}
