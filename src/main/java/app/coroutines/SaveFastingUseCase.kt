/*
 * Stores a fasting under a newly generated id, which replaces any id the caller set. It returns
 * that copy so callers hold the id that was actually stored.
 */
package app.coroutines

import app.util.generateUuid
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import app.mapper.LiquidMapper
import fasting.Fasting
import fasting.entity.FastingEntity

class SaveFastingUseCase(
    val repository: FastingPlansChecker,
    mapper: LiquidMapper
) {
    val mapper: Mapper<Any, Any> = mapper

    suspend fun saveFasting(fasting: Fasting): Fasting {
        val fastingWithId = fasting.copy(id = generateUuid())
        // The entity is mapped from the copy, not from the input, so the stored row and the
        // returned value share the same id.
        val fastingEntity = mapper.map(fastingWithId) as FastingEntity
        repository.database.fastingDao().insert(fastingEntity)
        return fastingWithId
    }
}
