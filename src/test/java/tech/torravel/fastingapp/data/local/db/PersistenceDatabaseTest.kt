package tech.torravel.fastingapp.data.local.db

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.ReadInsightsContentfulIdEntity
import app.entity.TriggerEntity
import app.insights2.SavedInsightsSync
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

// The manifest's App is still out of the build (build/left-out.txt): a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceDatabaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun readStoriesAndTriggerUpdatesGoThroughTheDaos() = runBlocking {
        db.readInsightsContentfulIdDao().insert(ReadInsightsContentfulIdEntity("story-1"))
        // No network call is made for the read ids: the API is never touched.
        val api = Proxy.newProxyInstance(StoryApi::class.java.classLoader, arrayOf(StoryApi::class.java)) { _, _, _ -> null } as StoryApi
        assertEquals(listOf("story-1"), CacheService(api, db).getReadStoryIds())

        val triggers = db.triggerDao()
        triggers.insert(TriggerEntity("fast_done", 3, 0))
        triggers.update(TriggerEntity("fast_done", 3, 2))
        db.openHelper.readableDatabase.query("SELECT current_count FROM triggers WHERE trigger_key = 'fast_done'").use {
            it.moveToFirst()
            assertEquals(2, it.getInt(0))
        }
    }

    @Test
    fun savedArticleIdsMigrateToStoryIds() = runBlocking {
        db.openHelper.writableDatabase.execSQL("INSERT INTO save_insights_id (article_id, is_new) VALUES (7, 1)")
        // The API answers the story ids of the saved article ids.
        val api = Proxy.newProxyInstance(StoryApi::class.java.classLoader, arrayOf(StoryApi::class.java)) { _, method, args ->
            if (method.name == "getStoryIds") (args[0] as List<*>).map { "story-$it" } else null
        } as StoryApi
        SavedInsightsSync(CacheService(api, db)).syncSavedInsights()

        db.openHelper.readableDatabase.query("SELECT stories_id, is_new FROM save_insights_contentful_id").use {
            it.moveToFirst()
            assertEquals("story-7", it.getString(0))
            assertEquals(1, it.getInt(1))
        }
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM save_insights_id").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
