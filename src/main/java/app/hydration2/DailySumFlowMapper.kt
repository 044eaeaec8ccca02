package app.hydration2

import android.os.CancellationSignal
import app.hydration.portion.CursorQuery
import androidx.room.CoroutinesRoom
import gq.j_2
import hydration.model.HistoryItem
import hydration.units.UnitSystem
import java.time.LocalDate
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import androidx.room.RoomSQLiteQuery

/**
 * Emits one HistoryItem per date, in reverse order of the input dates, with the day's summed
 * volume in the chosen unit system.
 */
class DailySumFlowMapper(
    val upstream: j_2<List<HistoryItem>>,
    val dataSource: GetIsUserPaidInteractor,
    val units: UnitSystem
): j_2<List<LocalDate>>{
    override suspend fun b(value: List<LocalDate>) {
        upstream.b(value.map { date ->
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
