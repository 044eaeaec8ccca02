package app.hydration2

import app.mapper.LiquidMapper
import hydration.repository.HistoryRepository

/**
 * Takes the history repository, the prefs updater and a mapper built with 4.
 */
class DailyHydrationInteractor(
    private val repository: HistoryRepository,
    private val deleteAdditionalDailyHydrationInteractor: UpdateDailyPrefsInteractor,
) {
    private val cache = LiquidMapper(4)

}
