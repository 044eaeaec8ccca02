package app.fasting.usecase

import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import fasting.Fasting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Writes an edited fast back over its stored row (same id), or a new one as a new row, and then emits once, so the caller can
 * leave the screen after the write.
 */
class FastingPersister @Inject constructor(
    val repository: FastingPlansChecker,
) {
    fun execute(fasting: Fasting): Flow<Unit> = flow {
        val entity = LiquidMapper(0).map(fasting)
        // A new fast (the editor's add, with a fresh id) gets its row; a stored one is left as it is and updated.
        repository.database.fastingDao().insert(entity)
        repository.database.fastingDao().update(entity)
        emit(Unit)
    }
}
