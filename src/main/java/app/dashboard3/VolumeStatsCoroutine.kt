/*
 * Builds fasting and hydration statistics for a dashboard range. fastingVolume splits every
 * fasting across the calendar days of the range and adds a total for fastings inside the week
 * before the start. It packs both, together with the selected plan's fasting window, into a
 * FastingStatistic. hydrationVolume instead streams daily hydration volumes, starting a week
 * early, into the caller's collector.
 */
package app.dashboard3

import statistics.FastingStatistic
import app.meal3.User
import app.pedometer.util.isAfterDate
import app.pedometer.util.isBeforeDate
import app.pedometer.util.isInRange
import app.pedometer.util.toEpochMillis
import app.core2.DateTimeRange as dateTimeRange
import fasting.Fasting
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

internal suspend fun StatisticsFlowHolder.fastingVolume(
        u: User,
        fastingList: List<Fasting>,
        startDate: LocalDateTime,
        endDate: LocalDateTime
): FastingStatistic {
    val selectedFastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan()
    // With no selected plan the window is 0.
    val fastingWindow = selectedFastingPlan?.fastingWindow ?: 0

    val fastings = fastingList
    // Counts whole days between the two date-times; Monday 00:00 to Sunday 23:59 gives 6, so the
    // loop visits seven days, oldest first, each counted back from endDate.
    val daysBetween = ChronoUnit.DAYS.between(startDate, endDate)
    val dateToFastDurationMillis: MutableMap<LocalDate?, Long> = LinkedHashMap()
    for (i in daysBetween downTo 0) {
        val minusDays = endDate.minusDays(i).toLocalDate()
        // Entries that compare equal are dropped, so a repeated fasting is counted once per day.
        val dayFastings = fastings.toSet()

        // Sum of the parts of all fastings that fall within this day
        var total = 0L
        val dayStart = minusDays.atStartOfDay()
        val dayEnd = minusDays.plusDays(1).atStartOfDay()
        for (fasting in dayFastings) {
            val fastingStart = fasting.startFastingDate
            val fastingEnd = fasting.endFastingDate
            // Each branch clips a fasting to this day: one starting inside and ending after dayEnd
            // adds dayEnd minus its start, so a 20:00 start adds 4 hours; fastings outside the day
            // are skipped.
            val currentFastingDuration: Long = if (isInRange(fastingStart, dateTimeRange(dayStart, dayEnd))
                    && isInRange(fastingEnd, dateTimeRange(dayStart, dayEnd))) {
                ChronoUnit.MILLIS.between(fastingStart, fastingEnd)
            } else if (isInRange(fastingStart, dateTimeRange(dayStart, dayEnd)) && isAfterDate(fastingEnd, dayEnd)) {
                ChronoUnit.MILLIS.between(fastingStart, dayEnd)
            } else if (isBeforeDate(fastingStart, dayStart) && isInRange(fastingEnd, dateTimeRange(dayStart, dayEnd))) {
                ChronoUnit.MILLIS.between(dayStart, fastingEnd)
            } else if (isBeforeDate(fastingStart, dayStart) && isAfterDate(fastingEnd, dayEnd)) {
                ChronoUnit.MILLIS.between(dayStart, dayEnd)
            } else continue
            total += currentFastingDuration
        }

        // The LinkedHashMap keeps the days in chronological order.
        dateToFastDurationMillis[minusDays] = total
    }

    // Fasting time of the fastings within the seven days before the start date
    val fastingDateEnd = startDate.toLocalDate()
    val fastingDateStart = fastingDateEnd.minusDays(7)
    val startOfFastingDate = fastingDateStart.atStartOfDay()
    val endOfFastingDate = fastingDateEnd.atStartOfDay()

    var sum: Long = 0
    for (f in fastings) {
        // Only fastings that both start and end inside the look-back week count, and each adds its
        // whole fastDurationMillis rather than a per-day clip.
        if (isAfterDate(f.startFastingDate, startOfFastingDate) && isBeforeDate(f.endFastingDate, endOfFastingDate)) {
            sum += f.fastDurationMillis
        }
    }

    val fromMillis = startDate.toEpochMillis()
    val toMillis = endDate.toEpochMillis()
    return FastingStatistic(fromMillis, toMillis, u.units, fastingWindow, dateToFastDurationMillis, sum)
}

internal suspend fun StatisticsFlowHolder.hydrationVolume(
        collector: FlowCollector<Any?>,
        u: User,
        startDate: LocalDate,
        endDate: LocalDate
) {
    // Hydration is requested from a week before startDate so the look-back week is included;
    // emitAll suspends until that flow completes.
    val fromDate = startDate.minusDays(7)

    collector.emitAll(hydrationHistoryInteractor.getDailyVolumes(
        fromDate,
        endDate,
        u.units
    ))
}

// The range checks the body calls in their static form.
private fun isInRange(date: LocalDateTime, range: dateTimeRange) = date.isInRange(range)
private fun isAfterDate(date: LocalDateTime, other: LocalDateTime) = date.isAfterDate(other)
private fun isBeforeDate(date: LocalDateTime, other: LocalDateTime) = date.isBeforeDate(other)
