package app.hydration3

import hydration.model.DailyHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel

class HydrationHistoryLauncher(
    private val hydrationHistoryViewModel: HydrationHistoryViewModel,
    private val dailyHistory: DailyHistory,
) {
    suspend fun run() {
        val dispatcher = Dispatchers.IO

        // The loader runs on Dispatchers.IO; withContext suspends until it finishes and rethrows its
        // failures.
        return withContext(dispatcher) {
            HydrationHistoryLoader(hydrationHistoryViewModel, dailyHistory).run()
        }
    }
}
