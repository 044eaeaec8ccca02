/*
 * Reads every row of the fasting_plans table once and returns the rows as domain plans. The query
 * names all seven columns explicitly and runs through CoroutinesRoom.execute outside a
 * transaction. FastingPlanQuery turns the cursor into entities, and each entity then goes through
 * the untyped mapper.
 */
package app.coroutines

import android.os.CancellationSignal
import app.fasting5.FastingPlanQuery
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import app.mapper.LiquidMapper
import androidx.room.CoroutinesRoom
import fasting.FastingPlan
import fasting.entity.FastingPlanEntity
import androidx.room.RoomSQLiteQuery

class GetAllFastingPlansInteractor(
    val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    /**
     * Typed as Mapper<Any, Any>, so every result has to be cast to the expected domain type.
     */
    val mapper: Mapper<Any, Any> = mapper

    suspend fun getAllFastingPlans(): List<FastingPlan> {
        val dao = repository.database.fastingPlanDao()
        val query = RoomSQLiteQuery.acquire("SELECT `fasting_plans`.`id` AS `id`, `fasting_plans`.`fasting_window` AS `fasting_window`, `fasting_plans`.`eating_window` AS `eating_window`, `fasting_plans`.`level` AS `level`, `fasting_plans`.`eating_start_time` AS `eating_start_time`, `fasting_plans`.`eating_end_time` AS `eating_end_time`, `fasting_plans`.`is_selected` AS `is_selected` FROM fasting_plans",
            0)
        val signal = CancellationSignal()
        val plans: List<FastingPlanEntity> = CoroutinesRoom.execute(dao.database, false, signal, FastingPlanQuery(dao, query, 0)) as List<FastingPlanEntity>
        return plans.map {
            mapper.map(it) as FastingPlan
        }
    }

}
