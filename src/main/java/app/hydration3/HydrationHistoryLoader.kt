/*
 * Passes the DailyHistory to deleters.delete and drains the returned flow through ObjectCollector,
 * which ignores every value.
 */
package app.hydration3

import app.hydration.model.DailyHistory
import tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel

class HydrationHistoryLoader(
    private val hydrationHistoryViewModel: HydrationHistoryViewModel,
    private val dailyHistory: DailyHistory,
) {
    suspend fun run() {
        val hydration = hydrationHistoryViewModel.deleters
        val data = hydration.delete(dailyHistory)

        val collector = ObjectCollector

        data.collect(collector)
    }
}
