package app.hydration2

import gq.j_2
import hydration.entity.DailyHistoryEntity
import hydration.model.DailyHistory
import units.UnitSystem

/**
 * Converts stored daily history rows to domain models and passes them upstream in reverse row
 * order, each copied with this unit system.
 */
class EntryAmountMapper(
    private val upstream: j_2<List<DailyHistory>>,
    private val dataSource: DailyHistoryFlowProvider,
    private val units: UnitSystem
): j_2<List<DailyHistoryEntity>> {
    override suspend fun b(value: List<DailyHistoryEntity>) {
        upstream.b(value.map { entity ->
            val liquidType = dataSource.getLiquidTypeByTypeCategoryInteractor.getLiquidType(entity.liquidTypeCategoryId)
            // Example: an 80 percent liquid and 500 ml gives 400; toInt drops any fraction, so 0.8
            // × 333 = 266.4 becomes 266.
            val liquidMultiplication = when(units) {
                UnitSystem.METRIC -> (liquidType.percentage / 100.0f) * entity.totalVolumeMl
                // ounces are converted to millilitres before applying the percentage
                UnitSystem.IMPERIAL -> (liquidType.percentage / 100.0f) * (entity.totalVolumeOz * 29.573f)
            }.toInt()
            val res = dataSource.mapper.mapToDomainModel(entity, liquidMultiplication)
            res
        }.reversed().map {
            it.copy(units = units)
        })
    }
}
