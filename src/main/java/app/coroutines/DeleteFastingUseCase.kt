/*
 * Runs DeleteByIdCallable for the given id on the fasting plan DAO's database inside a Room
 * transaction, suspending until it completes.
 */
package app.coroutines

import app.fasting5.DeleteByIdCallable
import app.flow.FastingPlansChecker
import androidx.room.CoroutinesRoom

class DeleteFastingUseCase(
    val repository: FastingPlansChecker
) {

    suspend fun deleteFasting(fastingId: Int) {
        val dao = repository.database.fastingPlanDao()
        CoroutinesRoom.execute(dao.database, true, DeleteByIdCallable(dao, fastingId, 0))
    }
}
