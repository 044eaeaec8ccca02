/*
 * Collects lists of daily_history entities and re-emits them as domain items. Each entity's volume
 * is weighted by its liquid type's hydration value and passed with the entity to the provider's
 * mapper. The list is then reversed and each item is copied with the unit system.
 */
package app.hydration2

import kotlinx.coroutines.flow.FlowCollector
import hydration.entity.DailyHistoryEntity
import hydration.model.DailyHistory
import units.UnitSystem

class EntryAmountMapper(
    private val upstream: FlowCollector<List<DailyHistory>>,
    private val dataSource: DailyHistoryFlowProvider,
    private val units: UnitSystem
): FlowCollector<List<DailyHistoryEntity>> {
    override suspend fun emit(value: List<DailyHistoryEntity>) {
        upstream.emit(value.map { entity ->
            val liquidType = dataSource.getLiquidTypeByTypeCategoryInteractor(entity.liquidTypeCategoryId)
            // For example, hydration 80 and 500 ml gives 0.8 × 500 = 400, and toInt() truncates
            // any fraction.
            val liquidMultiplication = when(units) {
                UnitSystem.METRIC -> (liquidType.hydration / 100.0f) * entity.totalVolumeMilliliters
                // ounces are converted to millilitres before applying the percentage
                UnitSystem.IMPERIAL -> (liquidType.hydration / 100.0f) * (entity.totalVolumeOunces * 29.573f)
            }.toInt()
            val res = dataSource.mapper.mapToDomainModel(entity, liquidMultiplication)
            res
        }.reversed().map {
            it.copy(units = units)
        })
    }
}
