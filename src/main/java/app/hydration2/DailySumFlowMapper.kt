package app.hydration2

import android.os.CancellationSignal
import app.hydration.portion.CursorQuery
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.FlowCollector
import hydration.model.HistoryItem
import units.UnitSystem
import java.time.LocalDate
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import androidx.room.RoomSQLiteQuery

/**
 * Emits one HistoryItem per date, in reverse order of the input dates, with the day's summed
 * volume in the chosen unit system.
 */
class DailySumFlowMapper(
    val upstream: FlowCollector<List<HistoryItem>>,
    val dataSource: GetIsUserPaidInteractor,
    val units: UnitSystem
): FlowCollector<List<LocalDate>>{
    override suspend fun b(value: List<LocalDate>) {
        upstream.emit(value.map { date ->
            val sumConverted: Float = when(units) {
                UnitSystem.METRIC -> {
                    // Throws ClassCastException if the repository's database is not a
                    // HydrationDatabase.
                    val dao = (dataSource.repository.database as HydrationDatabase).dailyHistoryDao()
                    val query = RoomSQLiteQuery.acquire("SELECT SUM(value_ml) FROM daily_history where date =?", 1)
                    val dateValue = dao.dateConverter.toTimestamp(date)
                    if (dateValue == null) {
                        query.bindNull(1)
                    } else {
                        query.bindLong(1, dateValue)
                    }
                    // Runs synchronously with a new CancellationSignal that is never cancelled
                    // here. With no matching rows, SQL SUM yields NULL, not zero.
                    CoroutinesRoom.execute(dao.database, false, CancellationSignal(), CursorQuery(dao, query, 1))
                }
                UnitSystem.IMPERIAL -> {
                    val dao = (dataSource.repository.database as HydrationDatabase).dailyHistoryDao()
                    // Imperial totals come from the stored value_oz column, not converted from
                    // millilitres.
                    val query = RoomSQLiteQuery.acquire("SELECT SUM(value_oz) FROM daily_history where date =?", 1)
                    val dateValue = dao.dateConverter.toTimestamp(date)
                    if (dateValue == null) {
                        query.bindNull(1)
                    } else {
                        query.bindLong(1, dateValue)
                    }
                    CoroutinesRoom.execute(dao.database, false, CancellationSignal(), CursorQuery(dao, query, 4))
                }
            }
            HistoryItem(
                date,
                sumConverted,
                units
            )
        }.reversed())
    }
}
