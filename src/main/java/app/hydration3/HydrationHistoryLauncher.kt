/*
 * Runs a HydrationHistoryLoader for the given DailyHistory on the dispatcher f2_2.e and suspends
 * until it finishes.
 */
package app.hydration3

import app.hydration.model.DailyHistory
import coroutine.core.f2_2
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel

class HydrationHistoryLauncher(
    private val hydrationHistoryViewModel: HydrationHistoryViewModel,
    private val dailyHistory: DailyHistory,
) {
    suspend fun run() {
        val dispatcher = f2_2.e

        return withContext(dispatcher) {
            HydrationHistoryLoader(hydrationHistoryViewModel, dailyHistory).run()
        }
    }
}
