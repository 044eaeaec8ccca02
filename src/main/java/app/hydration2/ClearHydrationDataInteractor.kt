/*
 * Wipes local hydration state: clears every key in the preferences, then empties every table of
 * the Room database.
 */
package app.hydration2

import androidx.core.content.edit
import app.hydration.local.HydrationDataSource
import app.prefs.HydrationPreferences

class ClearHydrationDataInteractor(
    private val prefsManager: HydrationPreferences,
    private val liquidRepository: HydrationDataSource
) {
    fun clearAll() {
        prefsManager.prefs.edit { clear() }
        liquidRepository.database.clearAllTables()
    }
}
