package app.coroutines

import app.fasting5.DeleteByIdCallable
import app.flow.FastingPlansChecker
import app.util2.BaseEncoder

class DeleteFastingUseCase(
    val repository: FastingPlansChecker
) {

    /**
     * Returns nothing, so callers cannot tell whether a row was removed.
     */
    suspend fun deleteFasting(fastingId: Int) {
        val dao = repository.database.fastingPlanDao()
        BaseEncoder.runUpdate(dao.db, DeleteByIdCallable(dao, fastingId, 0))
    }
}
