/*
 * Loads drink rows not yet synchronized from the local Room database and turns each into a
 * DailyHistory that carries its hydrating amount in millilitres. That amount is the row's volume
 * scaled by the hydration percentage of its liquid type, which comes from the injected type
 * lookup. Imperial rows are converted from ounces first.
 */
package app.hydration2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.common.SharedHelpers
import app.hydration.portion.CursorQuery
import hydration.entity.DailyHistoryEntity
import hydration.model.DailyHistory
import hydration.repository.HistoryRepository
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import units.UnitSystem

class GetDailyHistoryWithAmountsInteractor(
    private val historyRepository: HistoryRepository,
    private val getLiquidTypeByTypeCategoryInteractor: GetLiquidTypeInteractor
) {
    private val liquidCalculator = SharedHelpers

    suspend operator fun invoke(
        limit: Int,
        unitSystem: UnitSystem
    ): List<DailyHistory> {
        val dao = (historyRepository.database as HydrationDatabase).dailyHistoryDao()
        // Not yet synchronized rows, oldest first, at most limit of them.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM daily_history WHERE is_synchronized = ? ORDER BY date, time LIMIT ? OFFSET ?", 3)
        // Binds is_synchronized to 0, then the row limit, then an offset of 0, so each call
        // returns the first page of matching rows.
        query.bindLong(1, 0)
        query.bindLong(2, limit.toLong())
        query.bindLong(3, 0)
        @Suppress("UNCHECKED_CAST")
        val historyList = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), CursorQuery(dao, query, 10)) as List<DailyHistoryEntity>
        return historyList.map {
            // The type's hydration value is truncated to a whole percentage before it is used.
            val hydrationRatio: Int = getLiquidTypeByTypeCategoryInteractor(it.liquidTypeCategoryId).hydration.toInt()
            when (unitSystem) {
                UnitSystem.METRIC -> {
                    // For example, a ratio of 80 and 250 ml gives 0.8 × 250 = 200 ml.
                    val hydrationMl = (hydrationRatio / 100f * it.totalVolumeMilliliters).toInt()
                    liquidCalculator.mapToDomainModel(it, hydrationMl)
                }
                UnitSystem.IMPERIAL -> {
                    // Fluid ounces converted to millilitres
                    val volumeMl: Float = it.totalVolumeOunces * 29.573f
                    // Both branches yield millilitres: 10 oz is 295.73 ml, so a ratio of 80 gives
                    // 236 after truncation.
                    val hydrationAmount: Int = (hydrationRatio / 100f * volumeMl).toInt()
                    liquidCalculator.mapToDomainModel(it, hydrationAmount)
                }
            }
        }
    }
}
