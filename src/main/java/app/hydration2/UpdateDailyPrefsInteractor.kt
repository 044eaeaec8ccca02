/*
 * Adjusts today's stored extra alcohol amounts for an entry, in millilitres and in ounces;
 * DailyHydrationInteractor calls it before it deletes a logged drink.
 */
package app.hydration2

import app.prefs.HydrationPreferences
import hydration.model.DailyHistory
import java.time.LocalDate

class UpdateDailyPrefsInteractor(
    private val prefsManager: HydrationPreferences
) {
    fun applyHistoryToPrefs(historyForDate: DailyHistory) {
        if (historyForDate.date == LocalDate.now()) {
            // Only negative volumes count, and adding them lowers the extras: 300 ml stored plus
            // −150 ml leaves 150 ml.
            if (historyForDate.hydrationVolumeMl < 0f) {
                // Calculate and apply additional ml
                val newAdditionalMl = prefsManager.additionalDailyAlcoholMl + historyForDate.hydrationVolumeMl
                prefsManager.additionalDailyAlcoholMl = newAdditionalMl

                // Calculate and apply additional oz
                val newAdditionalOz = prefsManager.additionalDailyAlcoholOz + historyForDate.hydrationVolumeOz
                prefsManager.additionalDailyAlcoholOz = newAdditionalOz
            }
        }
    }
}
