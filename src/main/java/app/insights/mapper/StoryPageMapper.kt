/*
 * Maps a network story page to a domain StoryPage, copying only its id and position.
 */
package app.insights.mapper

import app.mapper.Mapper
import app.story.StoryPage
import javax.inject.Inject
import tech.torravel.fastingapp.data.network.model.insights.StoryPageApiModel

class StoryPageMapper @Inject constructor() : Mapper<StoryPageApiModel, StoryPage> {

    override fun map(from: StoryPageApiModel) = StoryPage(
        id = from.id,
        position = from.position
    )
}
