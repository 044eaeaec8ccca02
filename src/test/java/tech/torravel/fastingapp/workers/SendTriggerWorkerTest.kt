/*
 * Runs SendTriggerWorker once for the "first_fasting_start" trigger, with a real Room database and
 * preferences. The StoryApi is a reflection proxy that builds one story per key it is asked for.
 * Trigger events are seeded first, because the worker counts up an existing trigger. After doWork
 * the test checks four outcomes: the trigger's count, the key stored in preferences, the story id
 * in trigger_blocks, and that the new-blocks interactor reports something new.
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
import app.insights.mapper.StoryPreviewMapper
import app.network.api.StoryApi
import app.prefs2.CaloriesPreferences
import app.recipe.CacheService
import app.recipe.TriggersRepository
import app.triggers.PrefsInsightsStore
import app.triggers.SeedTriggerEventsUseCase
import app.triggers.TriggerStoryResolver
import insightsdomain.HasNewTriggerBlocksFlowInteractor
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.data.network.model.insights.StoryApiModel

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTriggerWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Room refuses queries on the main thread unless this is allowed, and under Robolectric the
     * test body and its runBlocking run on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        db.close()
        executor.shutdown()
    }

    @Test
    fun triggerStoresItsNextStoryAndCountsUp() = runBlocking {
        val prefsManager = CaloriesPreferences(context)
        // The default trigger events, "first_fasting_start" among them, are seeded first.
        SeedTriggerEventsUseCase(prefsManager, TriggersRepository(db))()
        // The server answers the trigger key with its count, "first_fasting_start-1".
        val api = Proxy.newProxyInstance(StoryApi::class.java.classLoader, arrayOf(StoryApi::class.java)) { _, method, args ->
            if (method.name == "getTriggeredStories") (args[0] as List<*>).map { StoryApiModel("story-$it", "#fff", "Name", "cover", 0, null, null, null) } else null
        } as StoryApi
        // The same store instance is given to the resolver and later read, so the test sees
        // exactly what the worker wrote.
        val prefs = PrefsInsightsStore(prefsManager)
        // Every repository and cache here wraps the same `db`, so rows the worker writes are
        // visible to the assertions' fresh TriggersRepository and CacheService.
        val resolver = TriggerStoryResolver(CacheService(api, db), TriggersRepository(db), StoryPreviewMapper(), prefs)
        // The trigger key travels as the "arg_trigger" input string. Both updaters throw to fail
        // the test if the worker reports progress or asks for the foreground.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("arg_trigger", "first_fasting_start").build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )

        // doWork is called on the test's coroutine, not through WorkManager, so everything it does
        // has finished when the assertions run.
        assertEquals(ListenableWorker.Result.success(), SendTriggerWorker(context, params, resolver).doWork())
        // One run raises the seeded trigger's count to 1, and that count is appended to the key
        // sent to the API.
        assertEquals(1, TriggersRepository(db).getTrigger("first_fasting_start").currentCount)
        // The stored list holds the key with its count, "first_fasting_start-1", the same string
        // the proxy received.
        assertEquals(listOf("first_fasting_start-1"), prefs.read())
        // A raw SQL read checks the stored column directly, without relying on a DAO method. `use`
        // closes the cursor afterwards.
        db.openHelper.readableDatabase.query("SELECT stories_id FROM trigger_blocks").use {
            // If the table had no row, moveToFirst would return false and getString would throw,
            // failing the test.
            it.moveToFirst()
            // The proxy prefixes "story-" to the key it was sent, so this id shows the block holds
            // the fetched story.
            assertEquals("story-first_fasting_start-1", it.getString(0))
        }
        // The new block is what the insights tab badge (InsightTriggerViewModel) shows.
        assertTrue(HasNewTriggerBlocksFlowInteractor(CacheService(api, db))().first())
    }
}
