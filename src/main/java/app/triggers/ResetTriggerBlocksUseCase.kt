/*
 * Rolls trigger state over when the stored last active day is missing or before today. It then
 * bumps the active-day count, clears the shown flag and triggers, stamps today, and deletes
 * trigger blocks.
 */
package app.triggers

import app.prefs2.CaloriesPreferences
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import app.pedometer.util.today
import java.time.LocalDate

class ResetTriggerBlocksUseCase(private val prefsManager: CaloriesPreferences, private val deleteAllTriggerBlocksInteractor: InsightsSourceBinder) {
    // Runs at most once per day: counts the new active day and clears the day's triggers
    suspend operator fun invoke(): Boolean {
        // A null value means no day was stored yet, which takes the reset branch.
        val lastActiveDayStr = prefsManager.lastActiveDay.get() as LocalDate?

        if (lastActiveDayStr == null || lastActiveDayStr < today()) {
            val currentDays = prefsManager.countActiveDays.getValue()
            prefsManager.countActiveDays.setValue(currentDays + 1)
            prefsManager.showedToday.setValue(false)
            // Stamping today makes later calls on the same day return false.
            prefsManager.lastActiveDay.setValue(today())
            prefsManager.triggers.setValue(emptyList<String>())
            deleteAllTriggerBlocksInteractor.invoke()
            return true
        }
        return false
    }
}
