/*
 * Runs as a suspend callback that refreshes the journal's meal data, with kind choosing the work:
 * kind 0 empties the cached days, and any other kind reloads only the selected day.
 */
package app.journal2

import app.fasting4.FastingHelpers
import app.jalvavio.JalvaVioCache
import app.ui4.toDateRange
import tech.torravel.fastingapp.ui.journal.JournalViewModel

class JournalLoadCoroutine2(
    private val viewModel: JournalViewModel,
    private val kind: Int,
) : suspend (Any?, Any?) -> Unit {

    // Both arguments (the collector and the triggering value) are ignored; only the reload matters.
    override suspend fun invoke(collector: Any?, value: Any?) {
        when (kind) {
            0 -> {
                (viewModel.invalidateMealCacheInteractor.mealDataManager as JalvaVioCache).clearDays()
            }
            else -> {
                // If the selected day id gives no date, nothing is reloaded.
                val date = FastingHelpers.toLocalDate2(viewModel.selectedDayId) ?: return
                val cache = viewModel.refreshMealDataByDayInteractor.mealDataManager as JalvaVioCache
                cache.ensureDays(toDateRange(date, date), true)
            }
        }
    }
}
