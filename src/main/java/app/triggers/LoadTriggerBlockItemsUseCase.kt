/*
 * Builds the dashboard list of trigger-block stories. It loads the read-story ids and every
 * trigger block entity from the cache service, then turns each entity into a story marked as a
 * trigger block. A story is also marked read when its id is among the read ids. The result is an
 * ArrayList returned as Serializable.
 */
package app.triggers

import app.common.SharedHelpers
import app.entity.TriggerBlockEntity
import app.recipe.CacheService
import app.story.Story
import app.story.StoryOnDashboard
import java.io.Serializable

class LoadTriggerBlockItemsUseCase(
    private val repository: CacheService
) {
    private val mapper = SharedHelpers()
    suspend fun loadTriggerBlockItems(): Serializable {
        // Each block's read flag comes from a contains check against this list.
        val readInsightsList = repository.getReadStoryIds()

        val triggerBlocks: List<TriggerBlockEntity> =
            repository.database.triggerBlockDao().getAllInsightEntities()
        // An empty table yields an empty list.
        val stories = triggerBlocks.toList()

        // Each trigger block becomes a dashboard story, ordered by its position in the list
        return stories.mapIndexedTo(ArrayList<StoryOnDashboard>(stories.size)) { index, story ->
            StoryOnDashboard(
                story = Story(
                    id = story.storiesId,
                    color = story.color,
                    name = story.name,
                    cover = story.cover,
                    position = index,
                    categoryId = null,
                    cohortId = null,
                    storyPages = null
                ),
                isRead = readInsightsList.contains(story.storiesId),
                isTriggerBlock = true,
                isNew = story.isNew
            )
        }

    }
}
