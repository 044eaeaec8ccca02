/*
 * Builds dashboard entries from network stories, mapping each through StoryMapper and marking it
 * read when its id is in the given read-id list.
 */
package app.insights.mapper

import app.story.StoryOnDashboard
import javax.inject.Inject
import tech.torravel.fastingapp.data.network.model.insights.StoryApiModel

class StoryListMapper @Inject constructor(
    private val storyMapper: StoryMapper,
) {
    fun mapStories(
        from: List<StoryApiModel>,
        readInsightsIdList: List<String>,
    ): ArrayList<StoryOnDashboard> = from.mapIndexedTo(ArrayList(from.size)) { index, storyApiModel ->
        StoryOnDashboard(
            story = storyMapper.map(storyApiModel).copy(position = index),
            isRead = storyApiModel.id in readInsightsIdList,
            false,
            false
        )
    }
}
