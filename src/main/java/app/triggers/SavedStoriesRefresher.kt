/*
 * Clears the saved insights list, then fetches the saved story IDs on the IO dispatcher and
 * reverses them. It loads the matching insights and maps them to stories. An empty ID list returns
 * empty without a fetch.
 */
package app.triggers

import app.insights.mapper.StoryMapper
import app.recipe.CacheService
import app.story.Story
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavedStoriesRefresher(
    private val repository: CacheService,
    private val mapper: StoryMapper
) {

    suspend operator fun invoke(): List<Story> {
        withContext(Dispatchers.IO) { repository.clearSavedInsightsList() }
        val list = withContext(Dispatchers.IO) { repository.fetchSavedStoryIds() }.reversed()
        return if (list.isNotEmpty()) {
            // Sorting by position in the reversed list keeps that order, whatever order
            // fetchInsightsByIds returns.
            val savedList = repository.fetchInsightsByIds(list).sortedBy { savedListInfo ->
                list.indexOf(savedListInfo.id)
            }
            mapper.mapList(savedList)
        } else {
            emptyList()
        }
    }
}
