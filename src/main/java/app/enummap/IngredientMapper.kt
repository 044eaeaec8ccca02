/*
 * Turns ingredient API models into database entities, copying the ingredient's own fields
 * directly.
 */
package app.enummap

import app.entity.IngredientEntity
import app.mapper.Mapper
import tech.torravel.fastingapp.data.network.model.IngredientApiModel

class IngredientMapper : Mapper<IngredientApiModel, IngredientEntity> {

    override fun mapList(list: List<IngredientApiModel>): List<IngredientEntity> {
        return super.mapList(list)
    }

    override fun map(from: IngredientApiModel): IngredientEntity {
        // The id, name and service name of the nested ingredientGroup are stored as three flat
        // group columns beside the ingredient.
        return IngredientEntity(
            id = from.id,
            groupId = from.ingredientGroup.id,
            groupName = from.ingredientGroup.name,
            groupServiceName = from.ingredientGroup.serviceName,
            name = from.name,
            serviceName = from.serviceName,
            tags = from.tags,
            cover = from.cover,
        )
    }
}
