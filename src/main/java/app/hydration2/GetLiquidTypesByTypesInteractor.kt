/*
 * Fetches the liquid types that match the given type keys from the data source and maps them with
 * a LiquidMapper, cast to List<LiquidType>.
 */
package app.hydration2

import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper
import hydration.model.LiquidType

class GetLiquidTypesByTypesInteractor(
    private val repository: HydrationDataSource
) {
    private val liquidTypeMapper = LiquidMapper(6)
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(types: List<String>) = liquidTypeMapper.mapList(repository.getLiquidsTypesByTypes(types)) as List<LiquidType>
}
