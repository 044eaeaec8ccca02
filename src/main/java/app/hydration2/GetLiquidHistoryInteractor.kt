/*
 * Rewrites which portions are marked as selected after a drink change. It resolves the request's
 * category by API key, then loads the family's liquid types and their portions. It sets each
 * portion's isSelected flag and writes all collected portions back through insertPortions.
 */
package app.hydration2

import app.hydration.local.HydrationDataSource
import app.hydration.portion.insertPortions
import hydration.entity.LiquidTypeEntity
import hydration.entity.PortionEntity
import hydration.model.LiquidRequest
import hydration2.ApiKeyLookup
import hydration2.HydrationCategory

class GetLiquidHistoryInteractor(
    private val repository: HydrationDataSource
) {
    suspend operator fun invoke(liquidChangeRequest: LiquidRequest) {
        val hydrationCategory = ApiKeyLookup.findByApiKey(liquidChangeRequest.liquidCategoryId)
        val liquidId: Int = repository.getLiquidIdsByFamily(liquidChangeRequest.liquidCategoryId)
        val types: List<LiquidTypeEntity> = repository.getLiquidTypes(liquidId)

        val portionEntities = mutableListOf<PortionEntity>()
        when (hydrationCategory) {
            HydrationCategory.ALCOHOL -> {
                // first throws if no type of the family matches the requested type id.
                val selectedType: LiquidTypeEntity =
                    types.first { it.liquidTypeCategoryId == liquidChangeRequest.liquidTypeCategoryId }
                repository.getPortionsByType(selectedType.liquidTypeCategoryId).forEach {
                    // Alcohol: only the portion whose id equals the request id stays selected.
                    it.isSelected = liquidChangeRequest.id == it.id
                    portionEntities.add(it)
                }
            }
            else -> {
                types.forEach {
                    it.isSelected = false
                    repository.getPortionsByType(it.liquidTypeCategoryId).forEach {
                        // Other categories: across all types, portions that share the requested
                        // portion category are selected and the rest are cleared.
                        it.isSelected = liquidChangeRequest.portionCategory == it.portionCategory
                        portionEntities.add(it)
                    }
                }
            }
        }
        repository.database.portionDao().insertPortions(portionEntities)
    }
}
