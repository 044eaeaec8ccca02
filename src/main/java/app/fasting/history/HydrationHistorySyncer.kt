package app.fasting.history

import androidx.room.CoroutinesRoom
import app.hydration.portion.DailyHistoryCallable
import app.hydration2.PortionsDataSource
import app.mapper.LiquidMapper
import callbacks.TwoIntCallback
import hydration.entity.DailyHistoryEntity
import hydration.repository.HistoryRepository
import tech.jalmelio.fasting.core.data.network.PageInfo

/**
 * Stand-in: the hydration strategy of StrategyConfig (HealthDataPager's hydration history sync). The tree shows
 * only its place beside FastingHistorySyncer, so it is put together from the tree's pieces: one page of the
 * server's hydration history as PortionsDataSource maps it, each entry stored the way AddDrinkInteractor stores
 * a drink, and the page info handed back so the pager can ask for the next page.
 */
class HydrationHistorySyncer(
    private val portionsDataSource: PortionsDataSource,
    private val repository: HistoryRepository,
) : TwoIntCallback {

    private val mapper = LiquidMapper(4)

    override suspend fun transform(a: Int, b: Int): PageInfo {
        val page = portionsDataSource.loadPortionsPage(a, b)
        val dao = repository.database.dailyHistoryDao()
        for (history in page.items) {
            CoroutinesRoom.execute(dao.database, true, DailyHistoryCallable(dao, mapper.map(history) as DailyHistoryEntity, 3))
        }
        return page.pageInfo
    }
}
