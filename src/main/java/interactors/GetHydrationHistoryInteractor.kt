/*
 * Builds the history list from Room: the distinct dates of daily_history become one per-day total
 * flow each, combined into a list. The unit system picks which total is read.
 */
package interactors

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.hydration.portion.CursorQuery
import hydration.History
import hydration.repository.HistoryRepository
import java.time.LocalDate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import units.UnitSystem

/**
 * The days with logged drinks, newest first, each with its drunk volume in the units' measure (ml or oz).
 */
class GetHydrationHistoryInteractor(private val historyRepository: HistoryRepository) {
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(units: UnitSystem): Flow<List<History>> {
        // The dao also supplies the database for the query flow.
        val dao = historyRepository.database.dailyHistoryDao()
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT date FROM daily_history", 0)
        // The table array is what Room watches, so each insert or delete re-emits the dates.
        val dates = CoroutinesRoom.createFlow(dao.database, false, arrayOf("daily_history"), CursorQuery(dao, query, 0)) as Flow<List<LocalDate>>
        // flatMapLatest drops the previous per-day flows on each change; an empty date set returns
        // an empty list directly, since combine over no flows would never emit.
        return dates.flatMapLatest { days ->
            if (days.isEmpty()) return@flatMapLatest flowOf(emptyList())
            // combine emits only once every day has emitted; dates 1 and 2 Jan give [2 Jan, 1
            // Jan], and a null total becomes 0.
            combine(days.sortedDescending().map { date ->
                (if (units == UnitSystem.METRIC) dao.getMlTotalPerDay(date) else dao.getOzTotalPerDay(date)).map { History(date, it ?: 0f, units) }
            }) { it.toList() }
        }
    }
}
