/*
 * Loads events for a date range through the cache's loader and writes each returned day into that
 * day's state flow with a loaded status. Days with no flow in the cache are skipped. On any
 * exception, the error is emitted to the updates flow and each cached day in the range keeps its
 * records but takes an error status.
 */
package app.jalvavio

import app.core2.DateRange
import app.fasting.model.LoadedMealStatus
import app.fasting.model.ErrorState

class RefreshMealsCoroutine(
    private val repository: JalvaVioCache,
    private val dateRange: DateRange,
) {
    suspend operator fun invoke() {
        try {
            val loader = repository.lazyState.value
            val startDateTime = dateRange.start.atStartOfDay()
            // The end is the last nanosecond of the final day; a range ending 5 March ends at 5
            // March 23:59:59.999999999.
            val endDateTime = dateRange.endInclusive.plusDays(1).atStartOfDay().minusNanos(1)
            val list = loader.loadEventsByDate(startDateTime, endDateTime)
            for ((date, events) in list) {
                val stateFlow = repository.days[date]
                stateFlow?.value = FetchMealResult(events, LoadedMealStatus)
            }
        } catch (e: Exception) {
            repository.mutableUpdates.emit(e)
            // Mark every day of the range as failed.
            for (date in dateRange) {
                val stateFlow = repository.days[date]
                stateFlow?.apply { value = value.copy(status = ErrorState(e)) }
            }
        }
    }
}
