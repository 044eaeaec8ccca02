package app.fasting.usecase

import app.prefs2.CaloriesPreferences
import java.time.DayOfWeek

/** Reads the stored treat days; null when none were ever stored. */
class PropertyTreatDaysInteractor(val prefsManager: CaloriesPreferences) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getTreatDays(): List<DayOfWeek>? = prefsManager.treatDays.get() as List<DayOfWeek>?
}
