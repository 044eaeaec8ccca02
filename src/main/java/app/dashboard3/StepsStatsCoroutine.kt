/*
 * Turns daily step records into a StepsStatistic for a date range. Each day of the range gets a
 * step count, with zero for days that have no record and for every day when permission is not
 * granted. An average is taken over the week before the range starts. The goal falls back to a
 * default, and the result records whether access was denied.
 */
package app.dashboard3

import app.ui4.toDateRange
import statistics.StepsStatistic
import app.meal3.DailySteps
import app.meal3.User
import app.pedometer.util.isAfterDate
import app.pedometer.util.isBeforeDate
import app.pedometer.util.toEpochMillis
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDate
import java.time.LocalDateTime

internal suspend fun StatisticsFlowHolder.stepsStatistic(
        user: User,
        steps: List<DailySteps>,
        allowPermission: Boolean,
        startDate: LocalDateTime,
        endDate: LocalDateTime
): StepsStatistic {
    // Indexed by date so each day of the range is a single lookup; when two records share a date,
    // the later one wins.
    val stepsDateMap: MutableMap<LocalDate?, Int?> = HashMap<LocalDate?, Int?>()
    for (stepDate in steps) {
        stepsDateMap[stepDate.date] = stepDate.steps
    }
    var currentDate = startDate.toLocalDate()
    val fromDate = currentDate
    val backDate = endDate.toLocalDate()
    val dateRange = toDateRange(fromDate, backDate)
    val dateStepsMap: MutableMap<LocalDate, Int> = LinkedHashMap()
    for (date in dateRange) {
        var steps = stepsDateMap[date]
        // Without permission every day shows zero, even when records exist.
        if (!allowPermission) steps = 0
        if (steps == null) steps = 0
        dateStepsMap[date] = steps
    }

    // Average steps over the days within the seven days before the start date
    var averageSteps = 0
    val fastingDateEnd = startDate.toLocalDate()
    val fastingDateStart = fastingDateEnd.minusDays(7)
    val startOfFastingDate = fastingDateStart.atStartOfDay()
    val endOfFastingDate = fastingDateEnd.atStartOfDay()
    var sum = 0
    var daysCount = 0
    for (stepDate in steps) {
        val atStartOfDay = stepDate.date.atStartOfDay()
        // Only records within the seven days before startDate count; for a start of 8 March the
        // bounds are 1 March 00:00 and 8 March 00:00.
        if (atStartOfDay isAfterDate startOfFastingDate) {
            val atStartOfDay1 = stepDate.date.atStartOfDay()
            if (atStartOfDay1 isBeforeDate endOfFastingDate) {
                daysCount++
                sum += stepDate.steps
            }
        }
    }
    // Integer division truncates, so 3000, 6000 and 10000 over three days give 6333; with no
    // matching days both values stay zero.
    averageSteps = if (daysCount == 0) sum else sum / daysCount

    val emptyValuesText = if (allowPermission) R.string.statistics_empty_values_steps_access_allowed else R.string.statistics_empty_values_steps

    val goal = user.stepsGoal ?: 10000
    val stepsStatistic = StepsStatistic(emptyValuesText, startDate.toEpochMillis(), endDate.toEpochMillis(), user.units, goal, dateStepsMap, averageSteps, !allowPermission)
    return stepsStatistic
}
