/*
 * Streams every fasting plan as a live list. The query over fasting_plans is wrapped in a Room
 * Flow that re-emits after each change to that table, and every emission is mapped entity by
 * entity into domain FastingPlan objects.
 */
package app.coroutines

import app.fasting5.FastingPlanQuery
import app.flow.FastingPlansChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.mapper.LiquidMapper
import fasting.FastingPlan
import fasting.entity.FastingPlanEntity

class FastingPlansQuery(
    val repository: FastingPlansChecker,
    val mapper: LiquidMapper,
) {
    // live all fasting plans
    fun getFastingPlans(): Flow<List<FastingPlan>> {
        val dao = repository.database.fastingPlanDao()
        // There is no ORDER BY, so plan order is whatever SQLite returns and callers should not
        // rely on it.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT `fasting_plans`.`id` AS `id`, `fasting_plans`.`fasting_window` AS `fasting_window`, `fasting_plans`.`eating_window` AS `eating_window`, `fasting_plans`.`level` AS `level`, `fasting_plans`.`eating_start_time` AS `eating_start_time`, `fasting_plans`.`eating_end_time` AS `eating_end_time`, `fasting_plans`.`is_selected` AS `is_selected` FROM fasting_plans",
            0)
        // These are the tables observed for invalidation; the query reads only fasting_plans.
        val tables = arrayOf("fasting_plans")
        val source: Flow<List<FastingPlanEntity>> =
            androidx.room.CoroutinesRoom.createFlow(dao.database, false, tables, FastingPlanQuery(dao, query, 1)) as Flow<List<FastingPlanEntity>>
        return source
            .map { entities ->
                entities.map { mapper.map(it) as FastingPlan }
            }
    }
}
