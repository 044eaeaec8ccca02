/*
 * Chooses the per-day total stream by unit system: ounce totals for IMPERIAL and millilitre totals
 * for METRIC, both read from the daily history DAO for the given date.
 */
package app.hydration2

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import hydration.repository.HistoryRepository
import units.UnitSystem

class HistoryTotalsProvider(private val repository: HistoryRepository) {
    fun getTotalForDate(date: LocalDate, units: UnitSystem): Flow<Float?> {
        return when (units) {
            UnitSystem.IMPERIAL -> repository.database.dailyHistoryDao().getOzTotalPerDay(date)
            UnitSystem.METRIC -> repository.database.dailyHistoryDao().getMlTotalPerDay(date)
        }
    }
}
