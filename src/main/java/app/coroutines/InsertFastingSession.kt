/*
 * Converts a FastingPlan into a FastingPlanEntity with the injected mapper and inserts it through
 * the fasting plan DAO.
 */
package app.coroutines

import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.mapper.Mapper
import fasting.FastingPlan
import fasting.entity.FastingPlanEntity
import javax.inject.Inject

class InsertFastingSession @Inject constructor(
    private val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    private val mapper: Mapper<Any, Any> = mapper

    suspend fun insertSession(
        test: FastingPlan
    ) {
        // The cast throws ClassCastException if the mapper returns anything other than a
        // FastingPlanEntity.
        val entity = mapper.map(test) as FastingPlanEntity
        repository.database.fastingPlanDao().insert(entity)
    }
}
