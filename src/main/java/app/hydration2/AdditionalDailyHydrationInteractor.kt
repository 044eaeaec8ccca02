/*
 * Holds the history repository, a prefs updater and a mapper, with no behaviour of its own.
 */
package app.hydration2

import hydration.repository.HistoryRepository
import app.mapper.LiquidMapper

class AdditionalDailyHydrationInteractor(
    @JvmField val repository: HistoryRepository,
    @JvmField val insertAdditionalDailyHydrationInteractor: HistoryPrefsUpdater,
) {

    @JvmField
    val mapper = LiquidMapper(4)
}
