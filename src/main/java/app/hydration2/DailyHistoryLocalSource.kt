package app.hydration2

import app.fasting4.FastingHelpers
import hydration.repository.HistoryRepository

class DailyHistoryLocalSource(
    private val repository: HistoryRepository
) {
    /**
     * Public so callers can reach the date converter.
     */
    val dateConverter = FastingHelpers()
}
