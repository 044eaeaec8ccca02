/*
 * Runs InitHydrationWorker directly against an in-memory hydration database in two situations. In
 * one, a liquid is already stored; in the other, the database is empty and defaults must be
 * seeded. Each test wraps the database in a HydrationDataSource, builds the worker with a
 * DefaultLiquidSeeder over that source, calls doWork, and reads the outcome back through the same
 * source and GetLiquidTypesInteractor.
 */
package tech.torravel.fastingapp.workers

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.hydration.local.HydrationDataSource
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.GetLiquidTypesInteractor
import hydration.entity.LiquidEntity
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InitHydrationWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A new in-memory database is made for each test instance, so the seeding test starts with no
     * liquids at all.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()
    /**
     * The executor is handed to WorkerParameters, and close shuts it down so no thread outlives
     * the test.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        database.close()
        executor.shutdown()
    }

    /**
     * The worker is constructed directly, so the default factory is only a required argument. Both
     * updaters throw, so any progress or foreground call fails the test.
     */
    private fun params() = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
    )

    @Test
    fun workerLeavesStoredLiquidsAsTheyAre() = runBlocking {
        // The test then looks up the family "water" and gets 1, the first value given to this
        // entity.
        database.liquidDao().insert(LiquidEntity(1, "water"))
        val source = HydrationDataSource(context, database)

        // The seeder is built over the same source the assertions read, so it sees the liquid
        // inserted above.
        val result = InitHydrationWorker(context, params(), DefaultLiquidSeeder(source)).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        // Liquids were already there, so nothing was seeded and none are missing.
        assertFalse(GetLiquidTypesInteractor(source)())
        // The id lookup still returns the inserted row's 1, so the stored liquid was kept as it
        // was.
        assertEquals(1, source.getLiquidIdsByFamily("water"))
    }

    @Test
    fun workerSeedsTheDefaultLiquidsFromTheAsset() = runBlocking {
        // No insert precedes this, so the worker meets an empty liquid table.
        val source = HydrationDataSource(context, database)

        assertEquals(ListenableWorker.Result.success(), InitHydrationWorker(context, params(), DefaultLiquidSeeder(source)).doWork())
        assertFalse(GetLiquidTypesInteractor(source)())
        // default_liquids.json: the water family's liquids in order, the first one selected, with its three portions.
        val water = source.getLiquidTypes(source.getLiquidIdsByFamily("water"))
        assertEquals(listOf("regularWater", "sparklingWater", "coconutWater"), water.map { it.liquidTypeCategoryId })
        assertEquals(listOf(true, false, false), water.map { it.isSelected })
        // Portions are looked up by the category id of the first water liquid, and they come back
        // sorted by volume.
        assertEquals(listOf(200.0, 300.0, 500.0), source.getPortionsByType("regularWater").map { it.millilitres })
    }
}
