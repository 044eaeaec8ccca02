/*
 * Decides whether rating is due: the active-day count must be at most 1, the remote rate-us option
 * must be unavailable, and today must have at least one fasting whose duration reaches the 12
 * threshold.
 */
package app.mapper2

import app.coroutines.GetFastingsBetweenUseCase
import app.debug.flags.SystemRateUs
import app.ui5.AppUtils
import kotlinx.coroutines.flow.firstOrNull

class RatingDueChecker(
    private val propertyCountActiveDaysInteractor: CountActiveDaysUseCase,
    private val getFastingByDateRangeFlowInteractor: GetFastingsBetweenUseCase,
    private val rcSystemRateUs: SystemRateUs,
) {
    suspend fun isRatingDue(): Boolean {
        val countActiveDays = propertyCountActiveDaysInteractor.count()
        if (countActiveDays > 1 || rcSystemRateUs.availability().isAvailable()) {
            return false
        }
        val todayStart = AppUtils.today().atStartOfDay()
        // One nanosecond before tomorrow's midnight, so the range covers all of today inclusively.
        val todayEnd = AppUtils.today().plusDays(1).atStartOfDay().minusNanos(1)
        // Only the first emission of the flow is used, and a flow that ends without one yields an
        // empty list.
        val completedFastings =
            getFastingByDateRangeFlowInteractor.getFastingsBetween(
                todayStart,
                todayEnd
            ).firstOrNull().orEmpty()
        // This check must come first, since subList(0, size - 1) below would get an end of -1 and
        // throw on an empty list.
        if (completedFastings.isEmpty()) {
            return false
        }
        // Check all except last fasting for 12 hours
        for (fasting in completedFastings.subList(0, completedFastings.size - 1)) {
            // Integer division truncates, so a value of 43,199,999 gives 11 and fails while
            // 43,200,000 gives 12 and passes.
            if (fasting.fastingDurationSeconds / 1000 / 60 / 60 < 12) {
                return false
            }
        }
        // Last fasting should last at least 12 hours
        if (completedFastings.last().fastingDurationSeconds / 1000 / 60 / 60 < 12) {
            return false
        }

        return true
    }
}
