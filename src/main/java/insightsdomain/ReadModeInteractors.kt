package insightsdomain

import app.entity.ReadInsightsContentfulIdEntity
import app.entity.SavedInsightsContentfulIdEntity
import app.insights.mapper.StoryMapper
import app.prefs2.CaloriesPreferences
import app.recipe.CacheService
import app.story.Story
import app.story.StoryPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The interactors of the insights read mode (InsightsReadModeViewModel), over the insights CacheService.

/** The story by its id, from the backend (GET /stories/{id}). */
class GetStoryByIdInteractor(private val repository: CacheService, private val mapper: StoryMapper) {
    suspend operator fun invoke(storyId: String): Story = mapper.map(repository.api.getStory(storyId))
}

/**
 * Stand-in: the page's web content. The tree shows only the call (a story page in, one entry of the read mode's
 * pages out); the page is handed on as its own entry.
 */
class GetWebContentByStoryPageInteractor {
    suspend operator fun invoke(page: StoryPage): Any = page
}

/** Bookmarks the story: a new row of save_insights_contentful_id, flagged new for the favorites icon. */
class AddSavedInsightIdInteractor(private val repository: CacheService) {
    suspend operator fun invoke(storyId: String) {
        repository.database.saveInsightsContentfulIdDao().insert(SavedInsightsContentfulIdEntity(storiesId = storyId, isNew = true))
    }
}

/** Removes the story's bookmark rows. */
class DeleteSavedInsightIdInteractor(private val repository: CacheService) {
    suspend operator fun invoke(storyId: String) = withContext(Dispatchers.IO) {
        val dao = repository.database.saveInsightsContentfulIdDao()
        val statement = dao.deleteByStoriesStatement.acquire()
        try {
            statement.bindString(1, storyId)
            dao.database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            dao.deleteByStoriesStatement.release(statement)
        }
    }
}

/** Whether the story is bookmarked. */
class ExistsSavedInsightIdInteractor(private val repository: CacheService) {
    suspend operator fun invoke(storyId: String): Boolean = withContext(Dispatchers.IO) {
        val db = repository.database.saveInsightsContentfulIdDao().database
        db.query("SELECT EXISTS (SELECT 1 FROM save_insights_contentful_id WHERE stories_id = ?)", arrayOf<Any?>(storyId))
            .use { it.moveToFirst() && it.getInt(0) != 0 }
    }
}

/** Marks the story read: a row of read_insights_contentful_id. */
class SaveReadInsightIdInteractor(private val repository: CacheService) {
    suspend operator fun invoke(storyId: String) {
        repository.database.readInsightsContentfulIdDao().insert(ReadInsightsContentfulIdEntity(storyId))
    }
}

/** The number of days the app was active, as the preferences count them. */
class PropertyCountActiveDaysInteractor(private val prefsManager: CaloriesPreferences) {
    suspend operator fun invoke(): Int = withContext(Dispatchers.IO) { prefsManager.countActiveDays.get() }
}
