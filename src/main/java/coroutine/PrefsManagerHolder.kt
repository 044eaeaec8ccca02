package coroutine

import app.prefs2.CaloriesPreferences

/**
 * Holds a single CaloriesPreferences, with none of the interactors.
 */
class PrefsManagerHolder(
    val prefsManager: CaloriesPreferences,
)
