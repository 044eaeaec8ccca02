/*
 * Converts a network category into a domain Category, mapping its stories through StoryMapper.
 */
package app.insights.mapper

import app.mapper.Mapper
import app.story.Category
import javax.inject.Inject
import tech.torravel.fastingapp.data.network.model.insights.CategoryApiModel

class CategoryMapper @Inject constructor(
    private val mapper: StoryMapper
) : Mapper<CategoryApiModel, Category> {

    override fun map(from: CategoryApiModel) = Category(
        id = from.id,
        name = from.name,
        position = from.position,
        stories = mapper.mapList(from.stories).map { it.copy(categoryId = from.id) }
    )
}
