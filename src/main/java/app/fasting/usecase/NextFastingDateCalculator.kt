/*
 * Picks the date-time when the next fasting should start, using the treat days, the latest fasting
 * session and the plan's eating window. There are three outcomes, checked in order. The first is
 * the plan's eating end time on the first non-treat day after today. The second is right now. The
 * last is today's eating end time.
 */
package app.fasting.usecase

import app.coroutines.GetLatestFastingSession
import fasting.FastingPlan
import app.ui5.AppUtils
import app.pedometer.util.currentDateTime
import app.pedometer.util.currentTime
import app.pedometer.util.today
import java.time.Duration
import java.time.LocalDateTime
import plans.fastingDuration
import plans.isInterdayFasting

class NextFastingDateCalculator(
    private val propertyTreatDaysInteractor: PropertyTreatDaysInteractor,
    private val getLastFastingHistoryInteractor: GetLatestFastingSession,
) {

    suspend fun calculateStartNextFastingDate(plan: FastingPlan): LocalDateTime {
        val treatDays = propertyTreatDaysInteractor.getTreatDays() ?: listOf()
        val lastFasting = getLastFastingHistoryInteractor.getLatestSession()
        val lastFastingDuration = lastFasting?.fastDurationMillis ?: 0L
        val selectedEatingStartTime = plan.eatingStartTime
        val curTime = currentTime()

        val canFastInterday = plan.isInterdayFasting()
        // True for a non-interday plan whose eating start is after its eating end, as judged by
        // AppUtils.isTimeAfter.
        val stopFasting = !canFastInterday &&
                AppUtils.isTimeAfter(selectedEatingStartTime, plan.eatingEndTime)

        // Any day not in the treat list counts as a work day.
        val todayHadWorkDay = !treatDays.contains(today().dayOfWeek)
        // For an interday plan, true when a fasting already ended today after the eating end time.
        // If that fasting lasted under 12 hours, it counts only when the plan's own fasting is
        // under 12 hours. With no session at all, true just when today is a treat day.
        val haveFasting =
            if (lastFasting != null) {
                (plan.isInterdayFasting() &&
                        lastFastingDuration >= Duration.ofHours(12).toMillis() &&
                        lastFasting.endFastingDate!!.toLocalDate() == today() &&
                        AppUtils.isTimeAfter(
                            lastFasting.endFastingDate.toLocalTime(),
                            plan.eatingEndTime
                        )) ||
                        (plan.isInterdayFasting() &&
                                lastFastingDuration < Duration.ofHours(12).toMillis() &&
                                lastFasting.endFastingDate!!.toLocalDate() == today() &&
                                AppUtils.isTimeAfter(
                                    lastFasting.endFastingDate.toLocalTime(),
                                    plan.eatingEndTime
                                ) &&
                                plan.fastingDuration().toHours() < 12)
            } else {
                !todayHadWorkDay
            }
        // An interday plan on a work day, unless the last session reached 12 hours while the plan
        // fasts under 12 hours.
        val canStartFastingImmediately =
            todayHadWorkDay &&
                    plan.isInterdayFasting() &&
                    (lastFastingDuration < Duration.ofHours(12).toMillis() || lastFasting == null || plan.fastingDuration().toHours() >= 12)
        return when {
            ((stopFasting && AppUtils.isTimeAfter(curTime, selectedEatingStartTime)) || haveFasting || !todayHadWorkDay) -> {
                var nextAvailableDate = today().plusDays(1)
                // Example: on a Friday with Saturday and Sunday as treat days, this lands on
                // Monday. A list of seven or more entries stops the walk at tomorrow.
                while (treatDays.contains(nextAvailableDate.dayOfWeek) && treatDays.size < 7) {
                    nextAvailableDate = nextAvailableDate.plusDays(1)
                }
                LocalDateTime.of(
                    nextAvailableDate,
                    plan.eatingEndTime
                )
            }
            // Otherwise an interday plan allowed to start on a work day starts at once.
            canStartFastingImmediately ->
                currentDateTime()

            else ->
                LocalDateTime.of(
                    today(),
                    plan.eatingEndTime
                )
        }
    }
}
