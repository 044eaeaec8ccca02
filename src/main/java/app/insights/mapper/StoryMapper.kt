/*
 * Maps a network story field by field into a domain Story, converting its pages with
 * StoryPageMapper.
 */
package app.insights.mapper

import app.mapper.Mapper
import app.story.Story
import javax.inject.Inject
import tech.torravel.fastingapp.data.network.model.insights.StoryApiModel

class StoryMapper @Inject constructor(
    private val mapper: StoryPageMapper
) : Mapper<StoryApiModel, Story> {

    override fun map(from: StoryApiModel) = Story(
        id = from.id,
        color = from.color,
        name = from.name,
        cover = from.cover,
        position = from.position,
        categoryId = from.categoryId,
        cohortId = from.cohortId,
        storyPages = from.pages.orEmpty().let { mapper.mapList(it) }
    )
}
