/*
 * Computes how far the wait for the next fasting start has progressed, as a fraction. The period
 * ends at the start date from NextFastingDateCalculator. It begins where the latest session's
 * fasting ended or, without that date, at the plan's eating start on the most recent non-treat
 * day.
 */
package app.fasting.usecase

import app.coroutines.GetLatestFastingSession
import fasting.FastingPlan
import app.pedometer.util.toEpochMillis
import app.pedometer.util.currentDateTime
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

class FastingProgressCalculator(
    private val propertyTreatDaysInteractor: PropertyTreatDaysInteractor,
    private val calculateStartNextFastingDateInteractor: NextFastingDateCalculator,
    private val getLastFastingHistoryInteractor: GetLatestFastingSession
) {

    suspend fun calculateFastingProgress(plan: FastingPlan): Float {
        val curTime = currentDateTime()
        val nextFastTime = calculateStartNextFastingDateInteractor.calculateStartNextFastingDate(plan)
        // When the next start falls in the current minute, progress is reported as full.
        if (nextFastTime.withSecond(0).withNano(0) == curTime.withSecond(0).withNano(0)) {
            return 1F
        } else {
            val lastFastingHistory = getLastFastingHistoryInteractor.getLatestSession()
            val timeToEnd = nextFastTime.toEpochMillis() - curTime.toEpochMillis()
            val timePortion = (nextFastTime.toEpochMillis() -
                    (lastFastingHistory?.endFastingDate?.let {
                        it.toEpochMillis()
                    }
                        ?: calculateTreatDayOffset(plan.eatingStartTime)))
                .toFloat()
            // Elapsed share: with a 10-hour period and 4 hours left, (10 - 4) / 10 = 0.6.
            return (timePortion - timeToEnd.toFloat()) / timePortion
        }
    }

    suspend fun calculateTreatDayOffset(time: LocalTime): Long {
        val treatDays = propertyTreatDaysInteractor.getTreatDays()
        var lastWorkDayForToday = currentDateTime()
        // Walks back only while some weekday is not a treat day, since with all seven as treat
        // days the loop would never stop.
        if (treatDays != null && DayOfWeek.values().any { it !in treatDays }) {
            while (treatDays.contains(lastWorkDayForToday.dayOfWeek)) {
                lastWorkDayForToday = lastWorkDayForToday.minusDays(1)
            }
        }
        return LocalDateTime.of(lastWorkDayForToday.toLocalDate(), time).toEpochMillis()
    }
}
