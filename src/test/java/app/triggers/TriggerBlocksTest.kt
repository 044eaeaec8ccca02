package app.triggers

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.entity.ReadInsightsContentfulIdEntity
import app.entity.TriggerBlockEntity
import app.network.api.StoryApi
import app.prefs.ext.getValue
import app.prefs2.CaloriesPreferences
import app.recipe.CacheService
import app.story.StoryOnDashboard
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

/**
 * The dashboard's trigger blocks: stored blocks come back as dashboard stories marked read or not,
 * and the first call of a new day counts the active day and deletes the day's blocks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TriggerBlocksTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, PersistenceDatabase::class.java).allowMainThreadQueries().build()
    // No network call is made here: the API is never touched.
    private val api = Proxy.newProxyInstance(StoryApi::class.java.classLoader, arrayOf(StoryApi::class.java)) { _, _, _ -> null } as StoryApi
    private val cache = CacheService(api, db)

    @After
    fun close() = db.close()

    @Test
    fun triggerBlocksLoadAsDashboardStoriesAndResetOnANewDay() = runBlocking {
        db.triggerBlockDao().insertAll(listOf(
            TriggerBlockEntity(null, "s1", "#fff", "First", "c1.png", true),
            TriggerBlockEntity(null, "s2", "#000", "Second", "c2.png", false),
        ))
        db.readInsightsContentfulIdDao().insert(ReadInsightsContentfulIdEntity("s2"))

        @Suppress("UNCHECKED_CAST")
        val items = LoadTriggerBlockItemsUseCase(cache).loadTriggerBlockItems() as List<StoryOnDashboard>
        assertEquals(listOf("s1" to 0, "s2" to 1), items.map { it.story.id to it.story.position })
        assertEquals(listOf(false, true), items.map { it.isRead })
        assertEquals(listOf(true, false), items.map { it.isNew })

        val prefs = CaloriesPreferences(context)
        val reset = ResetTriggerBlocksUseCase(prefs, InsightsSourceBinder(cache))
        val days = prefs.countActiveDays.getValue()
        assertTrue(reset())
        // A second call on the same day changes nothing.
        assertFalse(reset())
        assertEquals(days + 1, prefs.countActiveDays.getValue())
        assertEquals(emptyList<StoryOnDashboard>(), LoadTriggerBlockItemsUseCase(cache).loadTriggerBlockItems())
    }
}
