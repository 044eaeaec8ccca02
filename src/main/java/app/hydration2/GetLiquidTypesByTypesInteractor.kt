package app.hydration2

import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper

class GetLiquidTypesByTypesInteractor(
    private val repository: HydrationDataSource
) {
    private val liquidTypeMapper = LiquidMapper(6)
    /**
     * Loads the liquid types matching any of the given keys and maps each.
     */
    suspend operator fun invoke(types: List<String>) = liquidTypeMapper.mapAll(repository.database.liquidTypeDao().getLiquidsTypesByTypes(types))
}
