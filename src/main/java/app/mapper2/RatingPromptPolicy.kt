/*
 * Decides whether to show the rate-us prompt by checking, in order, the enabled flag, a cap of
 * three shows, remote availability, the stored last-attempt date and the waiting period.
 */
package app.mapper2

import app.debug.flags.SystemRateUs
import app.flags.Availability
import app.prefs2.CaloriesPreferences
import app.pedometer.util.today
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RatingPromptPolicy(
    private val prefsManager: CaloriesPreferences,
    private val rcSystemRateUs: SystemRateUs
) {
    /**
     * The need to show rate-us as a flow: one answer of shouldShowRatingPrompt(false) for each
     * collection. The tree has no stored need-to-show flag to observe in its place.
     */
    fun getFlow(): Flow<Boolean> = flow { emit(shouldShowRatingPrompt(false)) }

    suspend fun shouldShowRatingPrompt(ignoreEligibility: Boolean): Boolean {
        val isRateUsEnabled = prefsManager.rateUs.get()
        if (!isRateUsEnabled) {
            return false
        }

        if (prefsManager.rateUsShowCount.get() >= 3) {
            return false
        }
        if ((rcSystemRateUs.findOption() as Availability).isAvailable()) {
            return false
        }
        val lastRateAttempt = prefsManager.lastRateUsAttemptDate.get()
        // With no stored date, today is recorded and no prompt is shown, so the earliest prompt
        // falls on a later day.
        if (lastRateAttempt.isEmpty()) {
            prefsManager.lastRateUsAttemptDate.value.set(today().toString())
            return false
        }
        val periodAttempt = prefsManager.rateUsPeriodAttempt.get()
        val todayDate = today()
        val parsedLastAttempt = LocalDate.parse(lastRateAttempt)
        // A prompt is never shown on the day of the last attempt, even when ignoreEligibility is
        // true.
        if (parsedLastAttempt.isEqual(todayDate)) {
            return false
        }
        if (ignoreEligibility) {
            return true
        }
        // Last attempt three days ago with a period of 3 gives a promptDate of today, so true;
        // with 7 it waits four more days.
        val promptDate = LocalDate.parse(lastRateAttempt).plusDays(periodAttempt.toLong())
        return (promptDate.isEqual(todayDate) || todayDate.isAfter(promptDate))
    }
}
