package app.fasting.usecase

import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import fasting.Fasting
import javax.inject.Inject

/**
 * Removes one fast from the fasting table; the history flow then emits the list without it.
 */
class DeleteFastingInteractors @Inject constructor(
    val repository: FastingPlansChecker,
) {
    suspend fun deleteFasting(fasting: Fasting) {
        repository.database.fastingDao().deleteAll(listOf(LiquidMapper(0).map(fasting)))
    }
}
