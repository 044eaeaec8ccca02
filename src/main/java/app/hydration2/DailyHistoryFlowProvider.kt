/*
 * Builds a Room query for the daily_history rows of one date and turns each list it emits into
 * domain history items in the requested unit system. observeDailyHistory binds the date as a
 * timestamp parameter and asks Room for a flow over that query. It returns a new flow that passes
 * every emitted entity list through EntryAmountMapper, which also reads this provider's interactor
 * and mapper.
 */
package app.hydration2

import app.common.SharedHelpers
import app.hydration.portion.CursorQuery
import kotlinx.coroutines.flow.Flow
import androidx.room.CoroutinesRoom
import hydration.entity.DailyHistoryEntity
import hydration.model.DailyHistory
import hydration.repository.HistoryRepository
import units.UnitSystem
import java.time.LocalDate
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import androidx.room.RoomSQLiteQuery

class DailyHistoryFlowProvider(
    private val repository: HistoryRepository,
    val getLiquidTypeByTypeCategoryInteractor: GetLiquidTypeInteractor,
) {
    val mapper = SharedHelpers
    fun observeDailyHistory(date: LocalDate, units: UnitSystem): Flow<List<DailyHistory>> {
        val dao = (repository.database as HydrationDatabase).dailyHistoryDao()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM daily_history WHERE date =?", 1)
        // a date without a stored value is bound as NULL
        val dateValue = dao.dateConverter.toTimestamp(date)
        if (dateValue == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, dateValue)
        }
        val tables = arrayOf("daily_history")
        // Room re-runs the query whenever daily_history changes, because it is the only table
        // listed, and the false argument runs it outside a transaction.
        val flow = CoroutinesRoom.createFlow(dao.database, false, tables, CursorQuery(dao, query, 7))
        @Suppress("UNCHECKED_CAST")
        return kotlinx.coroutines.flow.flow { (flow as Flow<List<DailyHistoryEntity>>).collect(EntryAmountMapper(this, this@DailyHistoryFlowProvider, units)) }
    }
}
