/*
 * Loads portion rows and daily history rows whose millilitre or ounce value is zero. Each query
 * runs as a raw Room query through CoroutinesRoom.execute against its own database, outside any
 * transaction. Both lists come back untyped inside one pair.
 */
package app.hydration2

import android.os.CancellationSignal
import app.hydration.portion.CursorQuery
import app.hydration.portion.PortionQueryCallable
import hydration.repository.HistoryRepository
import androidx.room.CoroutinesRoom
import app.hydration.local.HydrationDataSource
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import androidx.room.RoomSQLiteQuery

class ZeroValueRecordsLoader(
    val historyRepository: HistoryRepository,
    val liquidRepository: HydrationDataSource
) {

    /**
     * The pair is (history, portions), the reverse of the order the queries run, and callers must
     * cast the elements themselves.
     */
    suspend fun getZeroValueRecords(): Pair<List<*>, List<*>> {
        val portionDao = liquidRepository.database.portionDao()
        // A row matches if either unit is zero, so a portion of 250 ml and 0 oz is included.
        val portionsQuery = RoomSQLiteQuery.acquire("SELECT `portions`.`id` AS `id`, `portions`.`liquid` AS `liquid`, `portions`.`liquid_type` AS `liquid_type`, `portions`.`millilitres` AS `millilitres`, `portions`.`ounces` AS `ounces`, `portions`.`is_custom` AS `is_custom`, `portions`.`is_selected` AS `is_selected`, `portions`.`portion_category` AS `portion_category` FROM portions WHERE millilitres=0 OR ounces=0",
            0)
        val portions = CoroutinesRoom.execute(portionDao.database, false,
            CancellationSignal(),
            PortionQueryCallable(portionDao, portionsQuery, 4)
        ) as List<*>

        // The history DAO is only reachable after casting the repository's database to
        // HydrationDatabase, and any other database type throws ClassCastException.
        val historyDao = (historyRepository.database as HydrationDatabase).dailyHistoryDao()
        val historyQuery = RoomSQLiteQuery.acquire("SELECT `daily_history`.`id` AS `id`, `daily_history`.`date` AS `date`, `daily_history`.`time` AS `time`, `daily_history`.`value_ml` AS `value_ml`, `daily_history`.`value_oz` AS `value_oz`, `daily_history`.`value_with_hydration_oz` AS `value_with_hydration_oz`, `daily_history`.`value_with_hydration_ml` AS `value_with_hydration_ml`, `daily_history`.`sync_analytics` AS `sync_analytics`, `daily_history`.`family` AS `family`, `daily_history`.`type` AS `type`, `daily_history`.`is_synchronized` AS `is_synchronized` FROM daily_history where value_ml=0 OR value_oz=0",
            0)
        // History rows are read through CursorQuery rather than PortionQueryCallable.
        val history = CoroutinesRoom.execute(historyDao.database, false,
            CancellationSignal(),
            CursorQuery(historyDao, historyQuery, 11)
        ) as List<*>

        return Pair(history, portions)
    }

}
