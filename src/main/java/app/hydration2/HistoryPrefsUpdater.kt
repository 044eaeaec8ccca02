/*
 * Adds negative daily-history volumes, as positive amounts, to the additional daily alcohol totals
 * in preferences, first zeroing both totals when the stored date is before today.
 */
package app.hydration2

import app.prefs.HydrationPreferences
import java.time.LocalDate
import hydration.model.DailyHistory

class HistoryPrefsUpdater(private val prefsManager: HydrationPreferences) {
    fun updateFromHistory(historyForDate: DailyHistory) {
        val historyHydration = historyForDate.hydrationVolumeMl
        if (historyHydration < 0) {
            if (LocalDate.now() > prefsManager.additionalDailyDate) {
                prefsManager.additionalDailyAlcoholMl = 0f
                prefsManager.additionalDailyAlcoholOz = 0f
                prefsManager.additionalDailyDate = LocalDate.now()
            }
            // Negating turns a history value of -250 ml into +250 ml of extra alcohol.
            prefsManager.additionalDailyAlcoholMl += historyHydration * -1
            prefsManager.additionalDailyAlcoholOz += historyForDate.hydrationVolumeOz * -1
        }
    }
}
