package app.hydration2

import app.mapper.LiquidMapper
import hydration.repository.HistoryRepository
import app.hydration.portion.DailyHistoryCallable
import hydration.entity.DailyHistoryEntity
import hydration.model.DailyHistory

/**
 * Takes the history repository, the prefs updater and a mapper built with 4.
 */
class DailyHydrationInteractor(
    private val repository: HistoryRepository,
    private val deleteAdditionalDailyHydrationInteractor: UpdateDailyPrefsInteractor,
) {
    private val cache = LiquidMapper(4)

    // Deletes a logged drink: its share of today's alcohol extras goes back, then its row (DailyHistoryCallable kind 0).
    suspend operator fun invoke(userHydration: DailyHistory) {
        deleteAdditionalDailyHydrationInteractor.applyHistoryToPrefs(userHydration)
        val dao = repository.database.dailyHistoryDao()
        androidx.room.CoroutinesRoom.execute(dao.database, true, DailyHistoryCallable(dao, cache.map(userHydration) as DailyHistoryEntity, 0))
    }
}
