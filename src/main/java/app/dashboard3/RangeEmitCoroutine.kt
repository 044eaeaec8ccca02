/*
 * Wraps a start and end date-time into one DateTimeRange and emits it on dateRangeFlow.
 */
package app.dashboard3

import app.core2.DateTimeRange
import java.time.LocalDateTime

internal suspend fun StatisticsFlowHolder.emitRange(startDate: LocalDateTime, endDate: LocalDateTime) {
    dateRangeFlow.emit(DateTimeRange(startDate, endDate))
}
