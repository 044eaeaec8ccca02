package hydration

import app.core2.DateRange
import hydration.repository.HistoryRepository
import hydration.volume.DailyVolume
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import units.UnitSystem

/**
 * The drunk volume of each day of a range, in the units' measure (ml or oz), from the hydration history.
 */
class GetHydrationHistoryByDateRangeInteractor(private val historyRepository: HistoryRepository) {
    // One day-total flow per day (a day without drinks counts 0); again after every change to daily_history.
    fun getDailyVolumes(fromDate: LocalDate, toDate: LocalDate, units: UnitSystem): Flow<List<DailyVolume>> {
        val dao = historyRepository.database.dailyHistoryDao()
        return combine(DateRange(fromDate, toDate).map { date ->
            (if (units == UnitSystem.METRIC) dao.getMlTotalPerDay(date) else dao.getOzTotalPerDay(date)).map { DailyVolume(date, it ?: 0f) }
        }) { it.toList() }
    }
}
