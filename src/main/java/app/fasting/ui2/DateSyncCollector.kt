package app.fasting.ui2

import app.jalvavio.JalvaVioCache
import app.pedometer.util.today
import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for JalvaVio date sync — clears the cached meal calendar
 * days, then requests today's day without forced refresh.
 */
class DateSyncCollector(
    private val repository: MainViewModel
) {
    suspend fun run() {
        (repository.invalidateMealCacheInteractor.mealDataManager as JalvaVioCache).clearDays()

        // Days are cleared first, so today's request runs against an emptied day cache; false
        // means no forced refresh.
        val today = app.pedometer.util.today()
        (repository.getMealsListByDateInteractor.cache as JalvaVioCache).getDayFlow(today, false)
    }
}
