/*
 * Loads the one fasting plan marked as selected as a one-shot suspending read rather than a Flow.
 * The row becomes an entity, and the mapper converts it to a FastingPlan, or the method returns
 * null when no row is selected.
 */
package app.coroutines

import android.os.CancellationSignal
import app.fasting5.FastingPlanQuery
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import fasting.FastingPlan
import fasting.entity.FastingPlanEntity

class GetSelectedFastingPlanInteractor(
    val fastingRepository: FastingPlansChecker,
    val fastingPlanMapper: LiquidMapper,
) {

    // Selected fasting plan, or null if none is selected
    suspend fun getSelectedPlan(): FastingPlan? {
        val dao = fastingRepository.database.fastingPlanDao()
        // With LIMIT 1, if several rows are marked selected only one comes back, and there is no
        // ORDER BY to decide which.
        val query = androidx.room.RoomSQLiteQuery.acquire("SELECT `fasting_plans`.`id` AS `id`, `fasting_plans`.`fasting_window` AS `fasting_window`, `fasting_plans`.`eating_window` AS `eating_window`, `fasting_plans`.`level` AS `level`, `fasting_plans`.`eating_start_time` AS `eating_start_time`, `fasting_plans`.`eating_end_time` AS `eating_end_time`, `fasting_plans`.`is_selected` AS `is_selected` FROM fasting_plans WHERE is_selected == '1' LIMIT 1",
            0)
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        val signal = CancellationSignal()
        val entity: FastingPlanEntity? =
            androidx.room.CoroutinesRoom.execute(dao.database, false, signal, FastingPlanQuery(dao, query, 4)) as FastingPlanEntity?
        return entity
            ?.let { fastingPlanMapper.map(it) as FastingPlan }
    }
}
