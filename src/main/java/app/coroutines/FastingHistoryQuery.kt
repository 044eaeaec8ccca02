/*
 * Streams fasting history as a live list, newest first. The Room query over the fasting table
 * becomes a Flow that re-runs whenever that table is invalidated, and each emitted list of
 * entities is mapped to domain Fasting objects.
 */
package app.coroutines

import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.mapper.LiquidMapper
import fasting.Fasting
import fasting.entity.FastingEntity

class FastingHistoryQuery(
    val repository: FastingPlansChecker,
    val mapper: LiquidMapper,
) {

    // live

    fun getFastingHistory(): Flow<List<Fasting>> {
        val dao = repository.database.fastingDao()
        // The query takes zero bind arguments, and the descending start_fasting_date puts the
        // latest fast first.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT `fasting`.`id` AS `id`, `fasting`.`start_fasting_date` AS `start_fasting_date`, `fasting`.`end_fasting_date` AS `end_fasting_date`, `fasting`.`fast_duration` AS `fast_duration`, `fasting`.`fasting_plan_id` AS `fasting_plan_id`, `fasting`.`emoji` AS `emoji`, `fasting`.`is_synchronized` AS `is_synchronized` FROM fasting ORDER BY start_fasting_date DESC",
            0)
        // Room re-queries only when one of these tables changes, so this list must name every
        // table the SQL reads.
        val tables = arrayOf("fasting")
        val entities: Flow<List<FastingEntity>> =
            androidx.room.CoroutinesRoom.createFlow(dao.database, false, tables, FastingQueryCallable(dao, query, 0)) as Flow<List<FastingEntity>>
        return entities
            .map {
                it.map { entity -> mapper.map(entity) as Fasting }
            }
    }
}
