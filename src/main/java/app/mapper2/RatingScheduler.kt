/*
 * Records today as the last rate-us attempt and sets the next waiting period: 3 days after a
 * period of 1, otherwise 7.
 */
package app.mapper2

import app.prefs2.CaloriesPreferences
import app.pedometer.util.today

class RatingScheduler(private val prefsManager: CaloriesPreferences) {
    suspend fun scheduleRatingCheck() {
        prefsManager.lastRateUsAttemptDate.value.set(today().toString())
        val periodAttempt = prefsManager.rateUsPeriodAttempt.get()
        prefsManager.rateUsPeriodAttempt.value.set(
            if (periodAttempt == 1) {
                3
            } else {
                7
            }
        )
    }
}
