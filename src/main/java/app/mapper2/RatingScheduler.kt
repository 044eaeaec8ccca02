package app.mapper2

import app.prefs2.CaloriesPreferences
import app.pedometer.util.today

class RatingScheduler(private val prefsManager: CaloriesPreferences) {
    suspend fun scheduleRatingCheck() {
        // Restarts the wait from today; period 1 becomes 3, any other becomes 7.
        prefsManager.lastRateUsAttemptDate.write(today().toString())
        val periodAttempt = prefsManager.rateUsPeriodAttempt.read()
        prefsManager.rateUsPeriodAttempt.write(
            if (periodAttempt == 1) {
                3
            } else {
                7
            }
        )
    }
}
