/*
 * Loads insights in first-time mode and stores, in the daily-insights notification preference,
 * whether that list was non-empty.
 */
package app.triggers

import app.prefs.ext.setValue
import app.prefs2.CaloriesPreferences

class InsightsFlagUpdater(private val getMyInsightsInteractor: MyInsightsLoader, private val prefsManager: CaloriesPreferences) {


    suspend operator fun invoke() {
        val result = getMyInsightsInteractor(firstTime = true)
        prefsManager.needToShowDailyInsightsNotification.setValue(result.isNotEmpty())
    }
}
