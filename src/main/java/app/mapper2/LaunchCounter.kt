/*
 * Adds one to the stored rate-us show count on each call; RatingPromptPolicy stops prompting once
 * it reaches 3.
 */
package app.mapper2

import app.prefs2.CaloriesPreferences

class LaunchCounter(
    private val prefsManager: CaloriesPreferences
) {
    suspend fun incrementLaunchCount() {
        val currentShowCount = prefsManager.rateUsShowCount.get()
        prefsManager.rateUsShowCount.value.set(currentShowCount + 1)
    }
}
