package app.fasting.usecase

import app.pedometer.util.today
import app.prefs2.CaloriesPreferences

class TreatDayChecker(val prefsManager: CaloriesPreferences) {

    /** Whether today's day of the week is one of the stored treat days. */
    suspend fun isTodayTreatDay(): Boolean =
        prefsManager.treatDays.get()?.contains(today().dayOfWeek) == true
}
