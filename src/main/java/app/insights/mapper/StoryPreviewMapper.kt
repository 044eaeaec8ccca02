package app.insights.mapper

import app.entity.TriggerBlockEntity
import app.mapper.Mapper
import javax.inject.Inject
import tech.torravel.fastingapp.data.network.model.insights.StoryApiModel

class StoryPreviewMapper @Inject constructor() : Mapper<StoryApiModel, TriggerBlockEntity> {

    /**
     * id stays null; every entity built here is keyed by story id and flagged as new.
     */
    override fun map(from: StoryApiModel) = TriggerBlockEntity(
        id = null,
        storiesId = from.id,
        color = from.color,
        name = from.name,
        cover = from.cover,
        isNew = true
    )
}
