package app.fasting.usecase

import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import fasting.Fasting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Writes an edited fast back over its stored row (same id) and then emits once, so the caller can
 * leave the screen after the write.
 */
class FastingPersister @Inject constructor(
    val repository: FastingPlansChecker,
) {
    fun execute(fasting: Fasting): Flow<Unit> = flow {
        repository.database.fastingDao().update(LiquidMapper(0).map(fasting))
        emit(Unit)
    }
}
