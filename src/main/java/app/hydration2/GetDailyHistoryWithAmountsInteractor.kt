package app.hydration2

import hydration.entity.DailyHistoryEntity
import hydration.mapper.LiquidCalculator
import hydration.model.DailyHistory
import hydration.repository.HistoryRepository
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import units.UnitSystem

class GetDailyHistoryWithAmountsInteractor(
    private val historyRepository: HistoryRepository,
    private val getLiquidTypeByTypeCategoryInteractor: GetLiquidTypeByTypeCategoryInteractor
) {
    private val liquidCalculator = LiquidCalculator()

    suspend operator fun invoke(
        limit: Int,
        unitSystem: UnitSystem
    ): List<DailyHistory> {
        // The cast throws ClassCastException unless the database is a HydrationDatabase.
        val historyList: List<DailyHistoryEntity> = (historyRepository.database as HydrationDatabase).dailyHistoryDao().getAllDailyHistoryElementsByDate(false, limit, 0)
        return historyList.map {
            val hydrationRatio: Int = getLiquidTypeByTypeCategoryInteractor(it.liquidTypeCategoryId).hydrationPercent
            when (unitSystem) {
                UnitSystem.METRIC -> {
                    // A ratio of 80 and 250 ml gives 200. toInt truncates the fraction.
                    val hydrationMl = (hydrationRatio / 100f * it.totalVolumeMl).toInt()
                    liquidCalculator.mapToDomainModel(it, hydrationMl)
                }
                UnitSystem.IMPERIAL -> {
                    // Fluid ounces converted to millilitres
                    val volumeMl: Float = it.totalVolumeOz * 29.573f
                    // With a ratio of 80, 10 oz is 295.73 ml, which gives 236.
                    val hydrationAmount: Int = (hydrationRatio / 100f * volumeMl).toInt()
                    liquidCalculator.mapToDomainModel(it, hydrationAmount)
                }
            }
        }
    }
}
