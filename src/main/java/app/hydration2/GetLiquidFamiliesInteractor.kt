/*
 * Reads every liquid family with its portions from the liquid DAO and maps the list into domain
 * models with LiquidFamilyMapper.
 */
package app.hydration2

import app.hydration.portion.getAllLiquidFamiliesWithPortions
import app.hydration.local.HydrationDataSource
import hydration.mapping.LiquidFamilyMapper

class GetLiquidFamiliesInteractor(private val repository: HydrationDataSource) {
    private val liquidFamilyMapper = LiquidFamilyMapper()
    suspend operator fun invoke() = liquidFamilyMapper.mapList(repository.database.liquidDao().getAllLiquidFamiliesWithPortions())
}
