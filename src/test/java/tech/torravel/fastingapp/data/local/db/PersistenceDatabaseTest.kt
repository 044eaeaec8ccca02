/*
 * Runs PersistenceDatabase as a fresh in-memory Room database for each test. It checks the DAOs,
 * CacheService reading read-story ids, and the two id-migration workers, whose doWork is called
 * directly. StoryApi is replaced by java.lang.reflect.Proxy handlers, so no HTTP request is made.
 * Results are read either through CacheService or with raw SQL on the open helper, which works
 * with table and column names rather than entity fields.
 */
package tech.torravel.fastingapp.data.local.db

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.IngredientEntity
import app.entity.ReadInsightsContentfulIdEntity
import app.entity.TriggerEntity
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.insights2.ReadInsightsSync
import app.insights2.SavedInsightsSync
import java.util.UUID
import java.util.concurrent.Executors
import tech.torravel.fastingapp.workers.MigrateInsightBookmarksIdWorker
import tech.torravel.fastingapp.workers.MigrateReadInsightsIdWorker
import app.network.api.StoryApi
import app.recipe.CacheService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty database.
     * allowMainThreadQueries lets the raw queries and DAO calls run on the test thread without
     * Room refusing them.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Runs after every test, so the in-memory data is dropped and nothing carries over to the next
     * test.
     */
    @After
    fun close() = db.close()

    @Test
    fun readStoriesAndTriggerUpdatesGoThroughTheDaos() = runBlocking {
        db.readInsightsContentfulIdDao().insert(ReadInsightsContentfulIdEntity("story-1"))
        // No network call is made for the read ids: the API is never touched.
        val api = Proxy.newProxyInstance(StoryApi::class.java.classLoader, arrayOf(StoryApi::class.java)) { _, _, _ -> null } as StoryApi
        // CacheService gives back the row inserted just above as a plain list of id strings.
        assertEquals(listOf("story-1"), CacheService(api, db).getReadStoryIds())

        val triggers = db.triggerDao()
        triggers.insert(TriggerEntity("fast_done", 3, 0))
        // The update uses the same trigger_key, so it replaces the row rather than adding one: the
        // third argument goes from 0 to 2, and the query below reads 2 from current_count.
        triggers.update(TriggerEntity("fast_done", 3, 2))
        db.openHelper.readableDatabase.query("SELECT current_count FROM triggers WHERE trigger_key = 'fast_done'").use {
            // The cursor starts before the first row; without moveToFirst, getInt would fail.
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
        }
    }

    @Test
    fun insertedIngredientsKeepTheirPosition() = runBlocking {
        db.ingredientDao().insertAll(listOf(IngredientEntity(20, 4, "Grains", "grains", "2", "rice", "rice", emptyList(), "")))
        // The "2" given to the entity is stored as text, so the SQL compares position against the
        // string '2'. The id must also match 20 for the count to be 1.
        assertEquals(1, count("SELECT COUNT(*) FROM ingredients WHERE id = 20 AND position = '2'"))
    }

    // The API answers one story id per legacy article id.
    private val storyIdsApi = Proxy.newProxyInstance(StoryApi::class.java.classLoader, arrayOf(StoryApi::class.java)) { _, method, args ->
        if (method.name == "getStoryIds") (args[0] as List<*>).map { "story-$it" } else null
    } as StoryApi

    /**
     * Minimal parameters for building a worker by hand: a random id, empty input, no tags, run
     * attempt and generation 0, and single-thread executors. Progress and foreground updates
     * answer with futures that are never set. WorkManager never schedules these workers; the tests
     * call doWork themselves.
     */
    private fun params() = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
        WorkerFactory.getDefaultWorkerFactory(), ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
    )

    /**
     * Meant for queries that return one integer, such as COUNT(*). It reads the first column of
     * the first row and closes the cursor through use.
     */
    private fun count(sql: String) = db.openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun bookmarkMigrationWorkerMovesArticleIdsToStoryIds() = runBlocking {
        // Seeds the legacy table with raw SQL: article 7, flagged as new.
        db.openHelper.writableDatabase.execSQL("INSERT INTO save_insights_id (article_id, is_new) VALUES (7, 1)")
        val worker = MigrateInsightBookmarksIdWorker(context, params(), SavedInsightsSync(CacheService(storyIdsApi, db)))

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // Article 7 becomes "story-7" through storyIdsApi, and the is_new flag of 1 carries over
        // to the new table.
        assertEquals(1, count("SELECT COUNT(*) FROM save_insights_contentful_id WHERE stories_id = 'story-7' AND is_new = 1"))
        // The legacy row is removed once it has moved, so migrated ids are not kept in both
        // tables.
        assertEquals(0, count("SELECT COUNT(*) FROM save_insights_id"))
    }

    @Test
    fun readMigrationWorkerMovesArticleIdsToStoryIds() = runBlocking {
        // Seeds the legacy read table with article 3.
        db.openHelper.writableDatabase.execSQL("INSERT INTO read_insights_id (article_id) VALUES (3)")
        val worker = MigrateReadInsightsIdWorker(context, params(), ReadInsightsSync(CacheService(storyIdsApi, db)))

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // The migrated row is read back through the same path the first test uses: article 3
        // becomes "story-3".
        assertEquals(listOf("story-3"), CacheService(storyIdsApi, db).getReadStoryIds())
        assertEquals(0, count("SELECT COUNT(*) FROM read_insights_id"))
    }
}
