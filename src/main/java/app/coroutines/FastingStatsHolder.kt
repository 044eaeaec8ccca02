package app.coroutines

import androidx.room.CoroutinesRoom
import app.fasting5.DeleteByIdCallable
import app.flow.FastingPlansChecker

/**
 * Selects the fasting plan of the given fasting hours (every other plan is deselected).
 */
class FastingStatsHolder(val repository: FastingPlansChecker) {

    suspend operator fun invoke(fastingDuration: Int) {
        val dao = repository.database.fastingPlanDao()
        CoroutinesRoom.execute(dao.database, true, DeleteByIdCallable(dao, fastingDuration, 1))
    }
}
